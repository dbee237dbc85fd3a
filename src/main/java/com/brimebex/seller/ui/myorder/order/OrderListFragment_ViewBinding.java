/*
 * Binds OrderListFragment's RecyclerView and refresh layout from the given root, failing in the
 * constructor if either id is missing. unbind clears both fields and throws IllegalStateException
 * when called a second time. searchText is not bound here; the fragment looks it up itself.
 */
package com.brimebex.seller.ui.myorder.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvOrderlist = Utils.findRequiredViewAsType(source, R.id.rlv_orderlist, "field 'rlvOrderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvOrderlist = null;
    target.refreshLayout = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
