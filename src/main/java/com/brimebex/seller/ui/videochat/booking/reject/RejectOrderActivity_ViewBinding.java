/*
 * Binds the reject screen's description field, counter and save button under the given root, and
 * routes save button clicks to onViewClicked. unbind clears the fields and the listener, so the
 * views no longer point back to the activity.
 */
package com.brimebex.seller.ui.videochat.booking.reject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class RejectOrderActivity_ViewBinding<T extends RejectOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View saveView;

  @UiThread
  public RejectOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_reject_order_description, "field 'edtDescription'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_reject_order_count, "field 'tvCount'", TextView.class);
    View view;
    // One lookup serves both the btnSave field and the click handler; castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_reject_order_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_reject_order_save, "field 'btnSave'", Button.class);
    saveView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
    // released, so a rapid double tap doesn't call onViewClicked twice.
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

    target.edtDescription = null;
    target.tvCount = null;
    target.btnSave = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
