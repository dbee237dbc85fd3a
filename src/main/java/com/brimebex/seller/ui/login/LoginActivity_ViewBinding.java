/*
 * Binds LoginActivity's views by id and routes clicks on the login, forgot-password, register and
 * WeChat views to onViewClicked. The constructor assigns the button, indicator, pager and
 * forgot-password fields and keeps each clicked view so unbind can remove its listener. unbind
 * clears all of this and can run only once.
 */
package com.brimebex.seller.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept here because register and WeChat have no field on the target, yet
   * unbind must still detach their listeners.
   */
  private View viewLogin;

  private View viewRegister;

  private View viewForgotPassword;

  private View viewWechat;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    viewLogin = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLoginType = Utils.findRequiredViewAsType(source, R.id.tab_login_type, "field 'tabLoginType'", MagicIndicator.class);
    target.vpLoginType = Utils.findRequiredViewAsType(source, R.id.vp_login_type, "field 'vpLoginType'", NoScrollViewPager.class);
    // This view is both a field, whose visibility LoginActivity toggles per tab, and a click
    // source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_login_forgot_password, "field 'tvForgetPsw' and method 'onViewClicked'");
    target.tvForgetPsw = Utils.castView(view, R.id.tv_login_forgot_password, "field 'tvForgetPsw'", TextView.class);
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLogin = null;
    target.tabLoginType = null;
    target.vpLoginType = null;
    target.tvForgetPsw = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;

    this.target = null;
  }
}
