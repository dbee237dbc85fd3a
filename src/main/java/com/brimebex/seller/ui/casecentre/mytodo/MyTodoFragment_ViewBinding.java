/*
 * Wires MyTodoFragment's indicator and viewPager fields to views found under a given root view,
 * and clears them again on unbind.
 */
package com.brimebex.seller.ui.casecentre.mytodo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTodoFragment_ViewBinding<T extends MyTodoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyTodoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_my_todo, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_todo, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
