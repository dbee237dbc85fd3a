/*
 * Connects the annotated fields of FpAuthCodeActivity to views found under the given root view,
 * and sends taps on the countdown label to onViewClicked. The constructor fills every field and
 * throws when a required view is missing or has the wrong type. unbind clears the fields and the
 * click listener; it may run only once.
 */
package com.brimebex.seller.ui.account.forgotpwd.authcode;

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

public class FpAuthCodeActivity_ViewBinding<T extends FpAuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the activity's field has been set to
   * null.
   */
  private View countdownView;

  @UiThread
  public FpAuthCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAuthCodeTel = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_tel, "field 'tvAuthCodeTel'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.vcinput_authcode, "field 'input'", VerCodeInputLayout.class);
    target.tvAuthCodeSendAgain = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_send_again, "field 'tvAuthCodeSendAgain'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown' and method 'onViewClicked'");
    target.tvAuthCodeCountdown = Utils.castView(view, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown'", TextView.class);
    countdownView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps sends a single
    // resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llyAuthCodeCountdown = Utils.findRequiredViewAsType(source, R.id.lly_auth_code_countdown, "field 'llyAuthCodeCountdown'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
