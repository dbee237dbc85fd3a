/*
 * Attaches the contacts row's list RecyclerView to its holder on construction and clears it in
 * unbind. The target is nulled at the end of unbind, so a second unbind throws.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogAdapter$CaseBacklogContactViewHolder_ViewBinding<T extends OnlineCaseBacklogAdapter.CaseBacklogContactViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogAdapter$CaseBacklogContactViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The holder later sets a layout manager and adapter on this view, so it must exist in the row
    // layout.
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvContactList = null;

    this.target = null;
  }
}
