/*
 * Butter Knife binding for WithdrawSendAuthCodeActivity. The constructor finds each required view
 * by id, casts it into the activity's field, and wires clicks on the countdown label to
 * onViewClicked. unbind clears those fields and the click listener. It must run after the
 * constructor, and calling it a second time throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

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

public class WithdrawSendAuthCodeActivity_ViewBinding<T extends WithdrawSendAuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been set to
   * null.
   */
  private View viewAuthCodeCountdown;

  @UiThread
  public WithdrawSendAuthCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAuthCodeTel = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_tel, "field 'tvAuthCodeTel'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.vcinput_authcode, "field 'input'", VerCodeInputLayout.class);
    target.tvAuthCodeSendAgain = Utils.findRequiredViewAsType(source, R.id.tv_auth_code_send_again, "field 'tvAuthCodeSendAgain'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown' and method 'onViewClicked'");
    target.tvAuthCodeCountdown = Utils.castView(view, R.id.tv_auth_code_countdown, "field 'tvAuthCodeCountdown'", TextView.class);
    viewAuthCodeCountdown = view;
    // DebouncingOnClickListener drops taps that arrive in very quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llyRootView = Utils.findRequiredViewAsType(source, R.id.lly_root_view, "field 'llyRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAuthCodeTel = null;
    target.input = null;
    target.tvAuthCodeSendAgain = null;
    target.tvAuthCodeCountdown = null;
    target.llyRootView = null;

    viewAuthCodeCountdown.setOnClickListener(null);
    viewAuthCodeCountdown = null;

    this.target = null;
  }
}
