/*
 * Binds PayPwdInputDialog's seven views, including the custom password input view, from an
 * inflated layout, and clears all of them in unbind. The fields are usable only between
 * construction and unbind. unbind can run once; after that the target reference is null, and a
 * second call throws.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.PayPwdInputView;

public class PayPwdInputDialog_ViewBinding<T extends PayPwdInputDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PayPwdInputDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.ivPayPwdInputClose = Utils.findRequiredViewAsType(source, R.id.iv_pay_pwd_input_close, "field 'ivPayPwdInputClose'", ImageView.class);
    target.tvPayPwdInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_input_title, "field 'tvPayPwdInputTitle'", TextView.class);
    target.tvPayPwdInputTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_input_title2, "field 'tvPayPwdInputTitle2'", TextView.class);
    target.tvPayPwdInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_input_money, "field 'tvPayPwdInputMoney'", TextView.class);
    target.tvPayPwdInputForgotpwd = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_input_forgotpwd, "field 'tvPayPwdInputForgotpwd'", TextView.class);
    // The password field is looked up as a PayPwdInputView, so the layout element with this id
    // must be that class or a subclass; otherwise the lookup throws.
    target.pedtDialogPayPwdInput = Utils.findRequiredViewAsType(source, R.id.pedt_dialog_pay_pwd_input, "field 'pedtDialogPayPwdInput'", PayPwdInputView.class);
    target.llyPayPwdInputSetpwd = Utils.findRequiredViewAsType(source, R.id.lly_pay_pwd_input_setpwd, "field 'llyPayPwdInputSetpwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPayPwdInputClose = null;
    target.tvPayPwdInputTitle = null;
    target.tvPayPwdInputTitle2 = null;
    target.tvPayPwdInputMoney = null;
    target.tvPayPwdInputForgotpwd = null;
    target.pedtDialogPayPwdInput = null;
    target.llyPayPwdInputSetpwd = null;

    // Dropping the target last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
