/*
 * Copies the amount text, account text and two buttons of WithdrawApplyDialog from the inflated
 * view, and nulls all four fields on unbind. The buttons get no click listeners here; the dialog
 * wires them itself in initViews.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WithdrawApplyDialog_ViewBinding<T extends WithdrawApplyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawApplyDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDgWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_dg_withdraw_money, "field 'tvDgWithdrawMoney'", TextView.class);
    target.tvDgWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_dg_withdraw_account, "field 'tvDgWithdrawAccount'", TextView.class);
    // Throws if the id is missing from the layout or the view found is not an AppCompatButton.
    target.btnDgR = Utils.findRequiredViewAsType(source, R.id.btn_dg_r, "field 'btnDgR'", AppCompatButton.class);
    target.btnDgL = Utils.findRequiredViewAsType(source, R.id.btn_dg_l, "field 'btnDgL'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDgWithdrawMoney = null;
    target.tvDgWithdrawAccount = null;
    target.btnDgR = null;
    target.btnDgL = null;

    this.target = null;
  }
}
