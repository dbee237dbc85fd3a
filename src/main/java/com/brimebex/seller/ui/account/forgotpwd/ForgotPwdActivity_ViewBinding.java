/*
 * Connects ForgotPwdActivity's four bound fields to views in its layout and sends clicks on the
 * captcha image and the confirm button to onViewClicked. The constructor throws with a message
 * naming the field if an id is missing or the view is of the wrong type. unbind can be called
 * once; it nulls the fields and removes both listeners.
 */
package com.brimebex.seller.ui.account.forgotpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ForgotPwdActivity_ViewBinding<T extends ForgotPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners; both views are also stored on the target.
   */
  private View viewPicYzm;

  private View viewAgree;

  @UiThread
  public ForgotPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtForgotpwdAccount = Utils.findRequiredViewAsType(source, R.id.edt_forgotpwd_account, "field 'edtForgotpwdAccount'", TextInputEditText.class);
    target.edtForgotpwdPicYzm = Utils.findRequiredViewAsType(source, R.id.edt_forgotpwd_pic_yzm, "field 'edtForgotpwdPicYzm'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_forgotpwd_picyzm, "field 'ivForgotpwdPicyzm' and method 'onViewClicked'");
    target.ivForgotpwdPicyzm = Utils.castView(view, R.id.iv_forgotpwd_picyzm, "field 'ivForgotpwdPicyzm'", ImageView.class);
    viewPicYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forgotpwd_agree, "field 'btnForgotpwdAgree' and method 'onViewClicked'");
    target.btnForgotpwdAgree = Utils.castView(view, R.id.btn_forgotpwd_agree, "field 'btnForgotpwdAgree'", AppCompatButton.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtForgotpwdAccount = null;
    target.edtForgotpwdPicYzm = null;
    target.ivForgotpwdPicyzm = null;
    target.btnForgotpwdAgree = null;

    viewPicYzm.setOnClickListener(null);
    viewPicYzm = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;

    this.target = null;
  }
}
