/*
 * Connects the two password fields and the submit button of FpSetttingPwdActivity to views under
 * the given root, and sends taps on the button to onViewClicked. unbind sets the fields to null
 * and detaches the listener. A second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.forgotpwd.settingpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class FpSetttingPwdActivity_ViewBinding<T extends FpSetttingPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can clear the button's listener after the activity's field has been set to
   * null.
   */
  private View sendButtonView;

  @UiThread
  public FpSetttingPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtSetpwdPassword = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password, "field 'edtSetpwdPassword'", TextInputEditText.class);
    target.edtSetpwdPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password2, "field 'edtSetpwdPassword2'", TextInputEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit' and method 'onViewClicked'");
    target.btnSetpwdSubmit = Utils.castView(view, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit'", AppCompatButton.class);
    sendButtonView = view;
    // Debouncing ignores quick repeat taps, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSetpwdPassword = null;
    target.edtSetpwdPassword2 = null;
    target.btnSetpwdSubmit = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    this.target = null;
  }
}
