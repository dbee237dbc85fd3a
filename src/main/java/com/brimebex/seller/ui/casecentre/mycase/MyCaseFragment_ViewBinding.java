/*
 * Looks up the fragment's tab strip and pager in the inflated view and stores them in its fields,
 * then clears them again on unbind.
 */
package com.brimebex.seller.ui.casecentre.mycase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCaseFragment_ViewBinding<T extends MyCaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_my_case, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_case, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
