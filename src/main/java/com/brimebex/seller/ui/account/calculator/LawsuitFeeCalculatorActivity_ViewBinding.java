/*
 * Binds the tab layout and view pager of LawsuitFeeCalculatorActivity from a root view, and unbind
 * clears those fields. Each lookup fails if its view is missing or has another type.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawsuitFeeCalculatorActivity_ViewBinding<T extends LawsuitFeeCalculatorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LawsuitFeeCalculatorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tably_lawsuit, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_lawsuit, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is refused rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
