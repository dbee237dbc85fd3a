/*
 * Binds RemarkActivity. The toolbar's right-hand text view is looked up, stored in tvToolbarRight
 * and given a debounced listener that calls the no-argument onViewClicked; the remark input is
 * then bound. unbind clears both fields and the listener, and a second call throws.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class RemarkActivity_ViewBinding<T extends RemarkActivity> implements Unbinder {
    protected T target;

    private View viewToolbarRight;

    @UiThread
    public RemarkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        // Kept separately so that unbind can still detach the listener after the activity's field
        // is cleared.
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();            }
        });
        target.edtRemarkDetail = Utils.findRequiredViewAsType(source, R.id.edt_remark_detail, "field 'edtRemarkDetail'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvToolbarRight = null;
        target.edtRemarkDetail = null;

        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;

        this.target = null;
    }
}
