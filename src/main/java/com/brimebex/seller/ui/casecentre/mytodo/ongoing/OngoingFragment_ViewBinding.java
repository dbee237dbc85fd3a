/*
 * Wires and clears the two view fields of an OngoingFragment: the constructor looks each one up by
 * id under the given root view, and unbind sets them back to null.
 */
package com.brimebex.seller.ui.casecentre.mytodo.ongoing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class OngoingFragment_ViewBinding<T extends OngoingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OngoingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is of
    // another type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_item_case_centre, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_item_case_centre, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after the target was cleared, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
