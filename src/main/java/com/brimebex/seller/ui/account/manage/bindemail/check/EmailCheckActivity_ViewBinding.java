/*
 * Connects EmailCheckActivity's address field and submit button to the inflated layout and
 * attaches a debouncing click listener that calls onViewClicked. The button view is kept in
 * view2131296410 so unbind can detach the listener before clearing the activity's fields.
 */
package com.brimebex.seller.ui.account.manage.bindemail.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class EmailCheckActivity_ViewBinding<T extends EmailCheckActivity> implements Unbinder {
  protected T target;

  private View view2131296410;

  @UiThread
  public EmailCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.edtEmailCheckName = Utils.findRequiredViewAsType(source, R.id.edt_email_check_name, "field 'edtEmailCheckName'", EditText.class);
    // One lookup serves both the bound field and the click target; a missing id raises an
    // exception naming both.
    view = Utils.findRequiredView(source, R.id.btn_setemail_submit, "field 'btnSetemailSubmit' and method 'onViewClicked'");
    target.btnSetemailSubmit = Utils.castView(view, R.id.btn_setemail_submit, "field 'btnSetemailSubmit'", AppCompatButton.class);
    view2131296410 = view;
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
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtEmailCheckName = null;
    target.btnSetemailSubmit = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    this.target = null;
  }
}
