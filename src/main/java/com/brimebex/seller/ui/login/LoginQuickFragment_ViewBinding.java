/*
 * Butter Knife binding for LoginQuickFragment. The constructor looks up the account field, the SMS
 * code field and the SMS button in source and writes them into the fragment's fields, and unbind
 * nulls them again. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.brimebex.seller.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LoginQuickFragment_ViewBinding<T extends LoginQuickFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LoginQuickFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_quick_account, "field 'edtAccount'", TextInputEditText.class);
        target.edtSms = Utils.findRequiredViewAsType(source, R.id.edt_login_quick_sms, "field 'edtSms'", TextInputEditText.class);
        target.btnSms = Utils.findRequiredViewAsType(source, R.id.btn_login_quick_sms, "field 'btnSms'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtAccount = null;
        target.edtSms = null;
        target.btnSms = null;

        this.target = null;
    }
}
