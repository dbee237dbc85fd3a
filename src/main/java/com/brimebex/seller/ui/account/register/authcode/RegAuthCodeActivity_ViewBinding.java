/*
 * Binds RegAuthCodeActivity's five view fields by id and sends debounced clicks on the countdown
 * label to onViewClicked. unbind clears these bindings and throws if it is called a second time.
 */
package com.brimebex.seller.ui.account.register.authcode;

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

public class RegAuthCodeActivity_ViewBinding<T extends RegAuthCodeActivity> implements Unbinder {

    protected T target;
    /**
     * Kept so that unbind can detach its listener.
     */
    private View countdownView;

    @UiThread
    public RegAuthCodeActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.tvAuthCodeTel = Utils.findRequiredViewAsType(
                view, R.id.tv_auth_code_tel, "field 'tvAuthCodeTel'", TextView.class);
        target.input = Utils.findRequiredViewAsType(
                view, R.id.vcinput_authcode, "field 'input'", VerCodeInputLayout.class);
        target.tvAuthCodeSendAgain = Utils.findRequiredViewAsType(
                view, R.id.tv_auth_code_send_again, "field 'tvAuthCodeSendAgain'", TextView.class);
        countdownView = Utils.findRequiredView(
                view, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown' and method 'onViewClicked'");
        target.tvAuthCodeCountdown = Utils.castView(countdownView, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown'", TextView.class);
        // onViewClicked takes no argument, so the clicked view is not passed on.
        countdownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.llyAuthCodeCountdown = Utils.findRequiredViewAsType(
                view, R.id.lly_auth_code_countdown, "field 'llyAuthCodeCountdown'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the fields, then the listener, then target. A null target marks an unbind that
        // has already run.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvAuthCodeTel = null;
        target.input = null;
        target.tvAuthCodeSendAgain = null;
        target.tvAuthCodeCountdown = null;
        target.llyAuthCodeCountdown = null;

        countdownView.setOnClickListener(null);
        countdownView = null;

        this.target = null;
    }
}
