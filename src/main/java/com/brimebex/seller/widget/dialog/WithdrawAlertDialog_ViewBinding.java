/*
 * Copies the close text, title text and list of WithdrawAlertDialog from the inflated view, and
 * clears them on unbind. No click handler is bound here; the dialog sets its close listener itself
 * in initViews.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WithdrawAlertDialog_ViewBinding<T extends WithdrawAlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawAlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found has a different
    // type.
    target.tvDialogWithdrawAlertClose = Utils.findRequiredViewAsType(source, R.id.tv_dialog_withdraw_alert_close, "field 'tvDialogWithdrawAlertClose'", TextView.class);
    target.tvWithdrawAlertTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_alert_title, "field 'tvWithdrawAlertTitle'", TextView.class);
    target.rlvWithdrawAlertMain = Utils.findRequiredViewAsType(source, R.id.rlv_withdraw_alert_main, "field 'rlvWithdrawAlertMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDialogWithdrawAlertClose = null;
    target.tvWithdrawAlertTitle = null;
    target.rlvWithdrawAlertMain = null;

    this.target = null;
  }
}
