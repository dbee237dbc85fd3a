/*
 * Binds the complete-list fragment's RecyclerView and SmartRefreshLayout from the source view into
 * the target's fields, and unbind sets both back to null along with the held target.
 */
package com.brimebex.seller.ui.casecentre.mytodo.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class CompleteFragment_ViewBinding<T extends CompleteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CompleteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_item_case_centre, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_item_case_centre, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
