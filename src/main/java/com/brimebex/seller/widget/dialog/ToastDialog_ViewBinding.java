/*
 * Copies the toast dialog's message text view into the dialog's field when constructed, and clears
 * that field again on unbind.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ToastDialog_ViewBinding<T extends ToastDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ToastDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDialogToastMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_toast_msg, "field 'tvDialogToastMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDialogToastMsg = null;

    this.target = null;
  }
}
