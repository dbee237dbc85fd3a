/*
 * Binds an AssetFragment to its layout. Five views are stored in the fragment's fields, and six
 * views forward their clicks to onViewClicked through a debouncing listener. The toolbar-right
 * text fills a field and takes clicks, so it is found once and cast. The five other click targets
 * live only in private fields here, so their listeners can be detached. unbind clears every field
 * and listener, then nulls target, so a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.main.myasset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AssetFragment_ViewBinding<T extends AssetFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind nulls it; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private view keeps one click target so unbind can find it again and remove its listener.
   */
  private View viewToolbarRight;

  private View viewInvoice;

  private View viewWithdrawRecord;

  private View viewDisabledMoney;

  private View viewSettledMoney;

  private View viewWithdraw;

  @UiThread
  public AssetFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both a field and a method because this view serves both roles; the call
    // fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of looking it up again.
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener drops clicks that come too close together and hands the clicked view
    // on for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four are display-only or padded in initView and get no listener.
    target.tvMyAccountSettledMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_account_settled_money, "field 'tvMyAccountSettledMoney'", TextView.class);
    target.tvMyAccountDisabledMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_account_disabled_money, "field 'tvMyAccountDisabledMoney'", TextView.class);
    target.tvMyAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_account_money, "field 'tvMyAccountMoney'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found without a type check, because only onViewClicked needs this view and it takes a plain
    // View.
    view = Utils.findRequiredView(source, R.id.jly_my_account_invoice, "method 'onViewClicked'");
    viewInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jly_my_account_withrecord, "method 'onViewClicked'");
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_my_account_disabled_money, "method 'onViewClicked'");
    viewDisabledMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_my_account_settled_money, "method 'onViewClicked'");
    viewSettledMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myaccount_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines, the fragment's view fields are null, so a later use throws
    // NullPointerException instead of touching a destroyed layout.
    target.tvToolbarRight = null;
    target.tvMyAccountSettledMoney = null;
    target.tvMyAccountDisabledMoney = null;
    target.tvMyAccountMoney = null;
    target.toolbar = null;

    // Each listener captures the fragment, so removing it before dropping the view reference stops
    // the view from keeping the fragment reachable.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewInvoice.setOnClickListener(null);
    viewInvoice = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewDisabledMoney.setOnClickListener(null);
    viewDisabledMoney = null;
    viewSettledMoney.setOnClickListener(null);
    viewSettledMoney = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;

    // Cleared last, so a repeated unbind stops at the null check before touching any field.
    this.target = null;
  }
}
