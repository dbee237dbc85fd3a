/*
 * Finds the eight views of the case information row and stores them on the view holder: cause
 * name, object price, two show buttons with their icons, and two text areas. Unbind nulls the same
 * eight fields, so the holder stops referencing the views; a second unbind throws.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogAdapter$CaseBacklogCaseInfoViewHolder_ViewBinding<T extends OnlineCaseBacklogAdapter.CaseBacklogCaseInfoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogAdapter$CaseBacklogCaseInfoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is not of the
    // given class. A layout change that drops one of these ids therefore fails here, when the
    // holder is built.
    target.tvCaseCauseName = Utils.findRequiredViewAsType(source, R.id.tv_cause_name, "field 'tvCaseCauseName'", TextView.class);
    target.tvObjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_object_price, "field 'tvObjectPrice'", TextView.class);
    target.btnCaseRequest = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_show_request, "field 'btnCaseRequest'", TextView.class);
    target.ivCaseShowRequest = Utils.findRequiredViewAsType(source, R.id.iv_case_detail_show_request, "field 'ivCaseShowRequest'", ImageView.class);
    target.tvCaseRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvCaseRequest'", TextView.class);
    target.btnCaseShowFact = Utils.findRequiredViewAsType(source, R.id.tv_case_detail_show_fact, "field 'btnCaseShowFact'", TextView.class);
    target.ivCaseShowFact = Utils.findRequiredViewAsType(source, R.id.iv_case_detail_show_fact, "field 'ivCaseShowFact'", ImageView.class);
    target.tvCaseShowFact = Utils.findRequiredViewAsType(source, R.id.tv_case_show_fact, "field 'tvCaseShowFact'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCaseCauseName = null;
    target.tvObjectPrice = null;
    target.btnCaseRequest = null;
    target.ivCaseShowRequest = null;
    target.tvCaseRequest = null;
    target.btnCaseShowFact = null;
    target.ivCaseShowFact = null;
    target.tvCaseShowFact = null;

    // The target is cleared last, after the fields, so the null check above can catch repeated
    // calls.
    this.target = null;
  }
}
