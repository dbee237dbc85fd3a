/*
 * Finds the four BindPhoneActivity views in the given root by id and stores them in the activity's
 * fields; unbind sets those fields back to null.
 */
package com.brimebex.seller.ui.login.bindphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_num, "field 'edtPhoneNum'", TextInputEditText.class);
    target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_bind_phone_sms, "field 'edtSms'", TextInputEditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'btn'", AppCompatButton.class);
    target.btnSms = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone_sms, "field 'btnSms'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtPhoneNum = null;
    target.edtSms = null;
    target.btn = null;
    target.btnSms = null;

    this.target = null;
  }
}
