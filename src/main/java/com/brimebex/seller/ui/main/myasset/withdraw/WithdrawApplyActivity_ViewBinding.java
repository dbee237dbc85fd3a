/*
 * Binds the withdraw activity's tab layout, pager and toolbar right text by looking up their ids
 * in the source view and casting each to its field type; a missing id or a wrong view type throws
 * at bind time, naming the field. unbind nulls those fields and the stored target.
 */
package com.brimebex.seller.ui.main.myasset.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WithdrawApplyActivity_ViewBinding<T extends WithdrawApplyActivity> implements Unbinder {
    protected T target;
    @UiThread
    public WithdrawApplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tably_withdraw, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_withdraw, "field 'mViewPager'", ViewPager.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvToolbarRight = null;
        this.target = null;
    }
}
