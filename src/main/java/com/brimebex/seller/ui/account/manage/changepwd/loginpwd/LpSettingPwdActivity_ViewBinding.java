/*
 * Assigns the two password fields and the submit button of LpSettingPwdActivity from the layout
 * and sends submit clicks to onViewClicked. unbind sets the fields to null, removes the listener
 * and clears target, so calling it twice throws.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LpSettingPwdActivity_ViewBinding<T extends LpSettingPwdActivity> implements Unbinder {
    protected T target;
    private View submitView;

    @UiThread
    public LpSettingPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtSetpwdPassword = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password, "field 'edtSetpwdPassword'", TextInputEditText.class);
        target.edtSetpwdPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_setpwd_password2, "field 'edtSetpwdPassword2'", TextInputEditText.class);
        // The submit button is both a field and a click source. One lookup is cast to
        // AppCompatButton for the field and also kept as a plain View in submitView, so the
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit' and method 'onViewClicked'");
        target.btnSetpwdSubmit = Utils.castView(view, R.id.btn_setpwd_submit, "field 'btnSetpwdSubmit'", AppCompatButton.class);
        submitView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, which keeps one quick double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtSetpwdPassword = null;
        target.edtSetpwdPassword2 = null;
        target.btnSetpwdSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
