/*
 * Assigns SelectUsableInvoiceActivity's annotated fields from views found by id under the source
 * view, and routes taps on the submit view to onViewClicked. The required lookups throw if a view
 * is missing or has the wrong type. unbind reverses all of this by clearing the fields and the
 * click listener, and it may run only once.
 */
package com.brimebex.seller.ui.main.myasset.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.ToolbarSelector;

public class SelectUsableInvoiceActivity_ViewBinding<T extends SelectUsableInvoiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View submitView;

  @UiThread
  public SelectUsableInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlvlist = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlvlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tbAssetRecord = Utils.findRequiredViewAsType(source, R.id.tb_asset_record, "field 'tbAssetRecord'", ToolbarSelector.class);
    target.cbSelectUsableInvoiceAllpick = Utils.findRequiredViewAsType(source, R.id.cb_select_usable_invoice_allpick, "field 'cbSelectUsableInvoiceAllpick'", CheckBox.class);
    target.tvSelectUsableInvoicePickCount = Utils.findRequiredViewAsType(source, R.id.tv_select_usable_invoice_pick_count, "field 'tvSelectUsableInvoicePickCount'", TextView.class);
    target.tvSelectUsableInvoiceTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_select_usable_invoice_total_price, "field 'tvSelectUsableInvoiceTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_usable_invoice_submit, "method 'onViewClicked'");
    submitView = view;
    // ButterKnife's debouncing listener drops a tap that comes too soon after the previous one,
    // which helps stop double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvlist = null;
    target.refreshLayout = null;
    target.tbAssetRecord = null;
    target.cbSelectUsableInvoiceAllpick = null;
    target.tvSelectUsableInvoicePickCount = null;
    target.tvSelectUsableInvoiceTotalPrice = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so a view that
    // outlives this binding cannot call onViewClicked.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
