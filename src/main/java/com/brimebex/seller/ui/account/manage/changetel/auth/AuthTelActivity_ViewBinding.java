/*
 * Binds the views of AuthTelActivity's layout to its annotated fields and routes clicks on the
 * captcha image, the "get code" label and the submit button to onViewClicked. The constructor
 * looks each view up in source by id, and unbind later clears those fields and listeners. The
 * three clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.brimebex.seller.ui.account.manage.changetel.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AuthTelActivity_ViewBinding<T extends AuthTelActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View picCodeView;
    private View getAuthCodeView;
    private View submitView;

    @UiThread
    public AuthTelActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw when the id is missing or has the wrong type,
        // and the quoted text names the field in that error.
        target.tvAuthTel = Utils.findRequiredViewAsType(source, R.id.tv_auth_tel, "field 'tvAuthTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_auth_tel_pic_code, "field 'ivAuthTelPicCode' and method 'onViewClicked'");
        target.ivAuthTelPicCode = Utils.castView(view, R.id.iv_auth_tel_pic_code, "field 'ivAuthTelPicCode'", ImageView.class);
        picCodeView = view;
        // A Butter Knife debouncing listener ignores clicks repeated in quick succession, so one
        // tap leads to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAuthTelPicCode = Utils.findRequiredViewAsType(source, R.id.edt_auth_tel_pic_code, "field 'edtAuthTelPicCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_auth_tel_getauthcode, "field 'tvAuthTelGetauthcode' and method 'onViewClicked'");
        target.tvAuthTelGetauthcode = Utils.castView(view, R.id.tv_auth_tel_getauthcode, "field 'tvAuthTelGetauthcode'", TextView.class);
        getAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAuthTelAuthcode = Utils.findRequiredViewAsType(source, R.id.edt_auth_tel_authcode, "field 'edtAuthTelAuthcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_authtel_submit, "field 'btnAuthtelSubmit' and method 'onViewClicked'");
        target.btnAuthtelSubmit = Utils.castView(view, R.id.btn_authtel_submit, "field 'btnAuthtelSubmit'", AppCompatButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAuthTel = null;
        target.ivAuthTelPicCode = null;
        target.edtAuthTelPicCode = null;
        target.tvAuthTelGetauthcode = null;
        target.edtAuthTelAuthcode = null;
        target.btnAuthtelSubmit = null;

        // Detaching the listeners drops their captured reference to target, so the activity is not
        // held through its views.
        picCodeView.setOnClickListener(null);
        picCodeView = null;
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
