/*
 * Fills the view fields of LpSendAuthCodeActivity from the inflated layout and sends clicks on the
 * countdown label to its onViewClicked; unbind undoes both. Every lookup is required, so a layout
 * missing any of these ids fails in the constructor. Without that, initView would later run into a
 * null field.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

public class LpSendAuthCodeActivity_ViewBinding<T extends LpSendAuthCodeActivity> implements Unbinder {
    protected T target;

    private View countdownView;

    @UiThread
    public LpSendAuthCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvAuthCodeTel = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_tel, "field 'tvAuthCodeTel'", TextView.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.vcinput_authcode, "field 'input'", VerCodeInputLayout.class);
        target.tvAuthCodeSendAgain = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_send_again, "field 'tvAuthCodeSendAgain'", TextView.class);
        View view;
        // The countdown label is both a field and the resend button. One lookup is cast to
        // TextView for the field and also kept as a plain View in countdownView, so the listener
        // can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown' and method 'onViewClicked'");
        target.tvAuthCodeCountdown = Utils.castView(view, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown'", TextView.class);
        countdownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llyAuthCodeCountdown = Utils.findRequiredViewAsType(source, R.id.lly_auth_code_countdown, "field 'llyAuthCodeCountdown'", LinearLayout.class);
        target.llyRootView = Utils.findRequiredViewAsType(source, R.id.lly_root_view, "field 'llyRootView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target into a local and clears the member last. A second call therefore throws,
        // and the view fields are set to null so the views can be released.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAuthCodeTel = null;
        target.input = null;
        target.tvAuthCodeSendAgain = null;
        target.tvAuthCodeCountdown = null;
        target.llyAuthCodeCountdown = null;
        target.llyRootView = null;

        countdownView.setOnClickListener(null);
        countdownView = null;

        this.target = null;
    }
}
