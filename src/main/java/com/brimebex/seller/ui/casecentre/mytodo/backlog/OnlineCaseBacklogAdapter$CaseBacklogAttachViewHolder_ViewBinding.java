/*
 * Attaches the attachment row's RecyclerView to its view holder on construction and releases it in
 * unbind. Unbind works only once: it clears the stored target, so a second call finds null and
 * throws.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogAdapter$CaseBacklogAttachViewHolder_ViewBinding<T extends OnlineCaseBacklogAdapter.CaseBacklogAttachViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogAdapter$CaseBacklogAttachViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView; the quoted
    // text names the field in that error.
    target.rvBacklogAttach = Utils.findRequiredViewAsType(source, R.id.rlv_backlog_attacnment, "field 'rvBacklogAttach'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvBacklogAttach = null;

    this.target = null;
  }
}
