/*
 * Binds BCSendAuthCodeActivity's five views from source into its fields. It makes the countdown
 * label clickable through a debouncing listener that calls the parameterless onViewClicked, so
 * repeat taps in quick succession trigger one resend. unbind nulls the fields, removes that
 * listener and clears target, so a second call throws.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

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

public class BCSendAuthCodeActivity_ViewBinding<T extends BCSendAuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the countdown label's click listener.
   */
  private View countdownView;

  @UiThread
  public BCSendAuthCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAuthCodeTel = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_tel, "field 'tvAuthCodeTel'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.vcinput_authcode, "field 'input'", VerCodeInputLayout.class);
    target.tvAuthCodeSendAgain = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_send_again, "field 'tvAuthCodeSendAgain'", TextView.class);
    // The countdown label is both a bound field and a click target, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown' and method 'onViewClicked'");
    target.tvAuthCodeCountdown = Utils.castView(view, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown'", TextView.class);
    countdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llyRootView = Utils.findRequiredViewAsType(source, R.id.lly_root_view, "field 'llyRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAuthCodeTel = null;
    target.input = null;
    target.tvAuthCodeSendAgain = null;
    target.tvAuthCodeCountdown = null;
    target.llyRootView = null;

    countdownView.setOnClickListener(null);
    countdownView = null;

    this.target = null;
  }
}
