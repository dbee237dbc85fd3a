/*
 * Attaches the status row's single TextView to its holder and detaches it in unbind. Unbind may
 * run only once per binding object.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogAdapter$CaseBacklogStatusViewHolder_ViewBinding<T extends OnlineCaseBacklogAdapter.CaseBacklogStatusViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogAdapter$CaseBacklogStatusViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The holder's bind writes the backlog result into this view, so a missing id fails here
    // rather than later.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;

    this.target = null;
  }
}
