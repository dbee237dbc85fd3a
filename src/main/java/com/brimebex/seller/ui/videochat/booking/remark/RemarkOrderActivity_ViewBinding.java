/*
 * Binds the remark screen's description field, counter, save button and delete button under the
 * given root. Clicks on both buttons go to the single onViewClicked(View), which tells them apart
 * by the clicked view's id. unbind clears every field and both listeners, and it may run only
 * once.
 */
package com.brimebex.seller.ui.videochat.booking.remark;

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

public class RemarkOrderActivity_ViewBinding<T extends RemarkOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept so unbind can detach their listeners.
   */
  private View saveView;
  private View deleteView;

  @UiThread
  public RemarkOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_remark_order_description, "field 'edtDescription'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_remark_order_count, "field 'tvCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_remark_order_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_remark_order_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The view variable is reused for the delete button once the save button's reference is stored
    // in saveView.
    view = Utils.findRequiredView(source, R.id.btn_remark_order_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_remark_order_del, "field 'btnDel'", Button.class);
    deleteView = view;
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
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtDescription = null;
    target.tvCount = null;
    target.btnSave = null;
    target.btnDel = null;

    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
