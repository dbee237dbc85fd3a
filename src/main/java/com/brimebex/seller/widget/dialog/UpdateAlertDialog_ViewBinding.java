/*
 * Copies the version and log text views into UpdateAlertDialog and routes taps on its three
 * buttons to onViewClicked, which tells them apart by view id. The button views are kept so unbind
 * can detach their listeners. unbind then clears every reference and can run only once.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class UpdateAlertDialog_ViewBinding<T extends UpdateAlertDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this button; the other two button
   * fields serve the same purpose.
   */
  private View viewUpdate;

  private View viewNoAlterAgain;

  private View viewNextTime;

  @UiThread
  public UpdateAlertDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDialogUpdateAlterVersion = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_alter_version, "field 'tvDialogUpdateAlterVersion'", TextView.class);
    target.tvDialogUpdateAlterLog = Utils.findRequiredViewAsType(source, R.id.tv_dialog_update_alter_log, "field 'tvDialogUpdateAlterLog'", TextView.class);
    // findRequiredView throws when the layout lacks this id, naming the bound method in its
    // message. The single view local is reused for each of the three buttons.
    view = Utils.findRequiredView(source, R.id.tvbtn_dialog_update_alert_update, "method 'onViewClicked'");
    viewUpdate = view;
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so one quick double press yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_dialog_update_alter_no_alter_again, "method 'onViewClicked'");
    viewNoAlterAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_dialog_update_alter_next_time, "method 'onViewClicked'");
    viewNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDialogUpdateAlterVersion = null;
    target.tvDialogUpdateAlterLog = null;

    // Listeners are removed before the references are dropped, so the buttons can no longer call
    // into the dialog after unbind.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewNoAlterAgain.setOnClickListener(null);
    viewNoAlterAgain = null;
    viewNextTime.setOnClickListener(null);
    viewNextTime = null;

    this.target = null;
  }
}
