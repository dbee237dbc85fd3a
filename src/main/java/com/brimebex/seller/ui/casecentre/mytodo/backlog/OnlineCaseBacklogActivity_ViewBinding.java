/*
 * Binds the activity's list and bottom bar fields and routes taps on the accept and reject buttons
 * to onViewClicked, which tells them apart by view id. The two button views are kept in fields so
 * that unbind can remove their listeners before dropping every reference.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogActivity_ViewBinding<T extends OnlineCaseBacklogActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found at btn_accept, kept so unbind can detach its listener.
   */
  private View view2131296329;

  /**
   * Holds the view found at btn_reject, kept for the same reason.
   */
  private View view2131296397;

  @UiThread
  public OnlineCaseBacklogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvCaseBacklog = Utils.findRequiredViewAsType(source, R.id.rv_case_backlog, "field 'mRvCaseBacklog'", RecyclerView.class);
    target.mLyCaseBacklogBottom = Utils.findRequiredViewAsType(source, R.id.ly_case_backlog_bottom, "field 'mLyCaseBacklogBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onViewClicked'");
    view2131296329 = view;
    // DebouncingOnClickListener passes a click on to doClick only if no other click was just
    // handled, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvCaseBacklog = null;
    target.mLyCaseBacklogBottom = null;

    // Removing the listeners stops later taps from reaching an activity whose bindings have been
    // cleared.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;

    this.target = null;
  }
}
