/*
 * Binds the booking list fragment's RecyclerView and SmartRefreshLayout fields to views found
 * under the given root, and clears them again in unbind. The constructor must run before the
 * fragment touches either field, and each binding can be unbound only once.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class BookingListFragment_ViewBinding<T extends BookingListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookingListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvBookingList = Utils.findRequiredViewAsType(source, R.id.rlv_booking_list, "field 'rlvBookingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvBookingList = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
