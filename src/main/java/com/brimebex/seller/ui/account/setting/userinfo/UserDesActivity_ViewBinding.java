/*
 * Binds UserDesActivity. The constructor fills its description field and puts a debouncing click
 * listener on the save button that calls onViewClicked(). unbind clears the field, the listener
 * and the target, and throws if called again.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class UserDesActivity_ViewBinding<T extends UserDesActivity> implements Unbinder {
  protected T target;

  /**
   * The save button has no field on the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View saveButtonView;

  @UiThread
  public UserDesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtUserinfoDes = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_des, "field 'edtUserinfoDes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_userinfo_des_save, "method 'onViewClicked'");
    saveButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtUserinfoDes = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    this.target = null;
  }
}
