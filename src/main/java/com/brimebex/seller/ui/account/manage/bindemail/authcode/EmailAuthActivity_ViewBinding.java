/*
 * Connects EmailAuthActivity's annotated fields and click handler to views in the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It puts a debouncing click listener on the submit button that calls onViewClicked,
 * and keeps that button view so unbind can remove the listener.
 */
package com.brimebex.seller.ui.account.manage.bindemail.authcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.VerCodeInputLayout;

public class EmailAuthActivity_ViewBinding<T extends EmailAuthActivity> implements Unbinder {
  protected T target;

  private View view2131296360;

  @UiThread
  public EmailAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tvEmailAuthTips = Utils.findRequiredViewAsType(source, R.id.tv_email_auth_tips, "field 'tvEmailAuthTips'", TextView.class);
    target.vcinputAuthcode = Utils.findRequiredViewAsType(source, R.id.vcinput_authcode, "field 'vcinputAuthcode'", VerCodeInputLayout.class);
    // findRequiredView throws an exception naming both the field and the method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_email_bind_submit, "field 'btnEmailBindSubmit' and method 'onViewClicked'");
    target.btnEmailBindSubmit = Utils.castView(view, R.id.btn_email_bind_submit, "field 'btnEmailBindSubmit'", AppCompatButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEmailAuthTips = null;
    target.vcinputAuthcode = null;
    target.btnEmailBindSubmit = null;

    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    this.target = null;
  }
}
