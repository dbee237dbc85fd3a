/*
 * Binds BookingListActivity's tab bar, pager and toolbar-right text view, and it sends clicks on
 * that text view to onViewClicked. unbind clears the three fields and detaches the listener, and
 * it throws if it is called a second time.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class BookingListActivity_ViewBinding<T extends BookingListActivity> implements Unbinder {
  protected T target;

  private View viewToolbarRight;

  @UiThread
  public BookingListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLaout = Utils.findRequiredViewAsType(source, R.id.tab_booking_list, "field 'mTabLaout'", TabLayout.class);
    // One lookup serves both the field and the click binding; castView then checks that the found
    // view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments here, because only this one view is bound to it.
        target.onViewClicked();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_booking_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLaout = null;
    target.tvToolbarRight = null;
    target.mViewPager = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    // Nulling target makes the guard at the top of unbind reject any repeat call.
    this.target = null;
  }
}
