/*
 * Binds rlv and refreshLayout of CaseCentreFragment from the inflated layout for Butter Knife and
 * clears them in unbind. A second unbind throws IllegalStateException because target is nulled at
 * the end.
 */
package com.brimebex.seller.ui.casecentre.centre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class CaseCentreFragment_ViewBinding<T extends CaseCentreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CaseCentreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when either id is missing or its view has another type, and
    // names the field in the message.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_case_centre, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_case_centre, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
