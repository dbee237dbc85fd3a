/*
 * Wires InvoiceRecordActivity's four @BindView fields from the source view and routes clicks on
 * tv_toolbar_right to the no-argument onViewClicked. The toolbar view is also kept here so unbind
 * can remove its listener before clearing the target's fields and target itself. A second unbind
 * throws IllegalStateException.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class InvoiceRecordActivity_ViewBinding<T extends InvoiceRecordActivity> implements Unbinder {
  protected T target;

  private View viewToolbarRight;

  @UiThread
  public InvoiceRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Only this view gets a listener, and the click is forwarded without the view because
    // onViewClicked takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbar = null;
    target.tvToolbarRight = null;
    target.rlv = null;
    target.refreshLayout = null;

    // The listener is detached so the view no longer holds the anonymous listener that captures
    // target.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;

    this.target = null;
  }
}
