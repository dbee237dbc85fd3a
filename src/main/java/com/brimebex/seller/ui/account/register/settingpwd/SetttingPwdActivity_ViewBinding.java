/*
 * ButterKnife binding for SetttingPwdActivity. The constructor looks up both password fields and
 * the submit button in the source view, assigns them to the activity's fields and wires the button
 * to onViewClicked through a DebouncingOnClickListener. unbind clears those fields, detaches the
 * listener and drops the target; calling it a second time throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.register.settingpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SetttingPwdActivity_ViewBinding<T extends SetttingPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View submitView;

  @UiThread
  public SetttingPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.edtSetpwdPassword = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password, "field 'edtSetpwdPassword'", TextInputEditText.class);
    target.edtSetpwdPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password2, "field 'edtSetpwdPassword2'", TextInputEditText.class);
    // The button is looked up once as a plain View, so the same object serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit' and method 'onViewClicked'");
    target.btnSetpwdSubmit = Utils.castView(view, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit'", AppCompatButton.class);
    submitView = view;
    // A DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
    // calls onViewClicked once.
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
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSetpwdPassword = null;
    target.edtSetpwdPassword2 = null;
    target.btnSetpwdSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
