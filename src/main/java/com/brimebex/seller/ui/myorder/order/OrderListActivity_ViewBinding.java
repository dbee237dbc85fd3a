/*
 * Binds OrderListActivity's annotated fields to views found under the given root and wires the
 * toolbar text's click to onViewClicked. Every lookup is a required one, so a layout missing any
 * of the four ids fails in the constructor rather than leaving a null field. unbind undoes each
 * assignment and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.myorder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View view2131297965;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLaout = Utils.findRequiredViewAsType(source, R.id.tably_order, "field 'mTabLaout'", TabLayout.class);
    // This view is both a field and a click source, so it is looked up untyped first, then cast,
    // and the same reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131297965 = view;
    // DebouncingOnClickListener drops further clicks delivered before the main thread runs the
    // re-enable it posts after the first, so one burst of clicks calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llyOrderlistSearch = Utils.findRequiredViewAsType(source, R.id.lly_orderlist_search, "field 'llyOrderlistSearch'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_orderlist, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so unbinding twice throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLaout = null;
    target.tvToolbarRight = null;
    target.llyOrderlistSearch = null;
    target.mViewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the unbound activity.
    view2131297965.setOnClickListener(null);
    view2131297965 = null;

    this.target = null;
  }
}
