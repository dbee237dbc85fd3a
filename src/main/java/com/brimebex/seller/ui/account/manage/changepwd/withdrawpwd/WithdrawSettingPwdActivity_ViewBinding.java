/*
 * Butter Knife binding for WithdrawSettingPwdActivity. The constructor fills the two password
 * fields and the submit button from the layout, throwing if any id is missing, and routes
 * debounced button clicks to onViewClicked. unbind sets those fields to null, detaches the
 * listener and clears the target. A second call to unbind throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WithdrawSettingPwdActivity_ViewBinding<T extends WithdrawSettingPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the listener after the activity's button field has been
   * cleared.
   */
  private View viewSetpwdSubmit;

  @UiThread
  public WithdrawSettingPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtSetpwdPassword = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password, "field 'edtSetpwdPassword'", TextInputEditText.class);
    target.edtSetpwdPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password2, "field 'edtSetpwdPassword2'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit' and method 'onViewClicked'");
    target.btnSetpwdSubmit = Utils.castView(view, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit'", AppCompatButton.class);
    viewSetpwdSubmit = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSetpwdPassword = null;
    target.edtSetpwdPassword2 = null;
    target.btnSetpwdSubmit = null;

    viewSetpwdSubmit.setOnClickListener(null);
    viewSetpwdSubmit = null;

    this.target = null;
  }
}
