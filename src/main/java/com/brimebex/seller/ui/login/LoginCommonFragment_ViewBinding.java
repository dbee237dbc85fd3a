/*
 * Looks up the three required views of LoginCommonFragment by id and assigns them to its fields;
 * unbind nulls them and throws if the bindings were already cleared.
 */
package com.brimebex.seller.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LoginCommonFragment_ViewBinding<T extends LoginCommonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LoginCommonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // No click listeners are set here; the fragment wires the eye icon and its text watchers
    // itself in initViews.
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_common_account, "field 'edtAccount'", TextInputEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_common_password, "field 'edtPassword'", TextInputEditText.class);
    target.ivPwdVisible = Utils.findRequiredViewAsType(source, R.id.iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtAccount = null;
    target.edtPassword = null;
    target.ivPwdVisible = null;

    this.target = null;
  }
}
