/*
 * Fills the list fragment's RecyclerView and SmartRefreshLayout fields from views found by id
 * under the fragment's root view, and nulls them on unbind.
 */
package com.brimebex.seller.ui.myorder.aftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class AftersalesListFragment_ViewBinding<T extends AftersalesListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AftersalesListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is absent or the view is of
    // another type.
    target.rlvAftersales = Utils.findRequiredViewAsType(source, R.id.rlv_aftersales, "field 'rlvAftersales'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAftersales = null;
    target.refreshLayout = null;
  }
}
