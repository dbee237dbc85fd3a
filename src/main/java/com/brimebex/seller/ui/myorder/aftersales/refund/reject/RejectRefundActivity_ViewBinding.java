/*
 * Binds the cause field and reject button by id and routes button clicks to onViewClicked through
 * a DebouncingOnClickListener. unbind clears both fields and removes that listener.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.reject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class RejectRefundActivity_ViewBinding<T extends RejectRefundActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can still reach the button to remove its listener after
   * target.btnReject is nulled.
   */
  private View rejectButtonView;

  @UiThread
  public RejectRefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtRejectApplyName = Utils.findRequiredViewAsType(source, R.id.edt_reject_apply_name, "field 'edtRejectApplyName'", TextInputEditText.class);
    View view;
    // A single plain lookup serves both the typed field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", AppCompatButton.class);
    rejectButtonView = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap calls
    // onViewClicked and submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtRejectApplyName = null;
    target.btnReject = null;

    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;

    this.target = null;
  }
}
