/*
 * Wires the invoice detail screen's views into an InvoiceDetailActivity. The constructor looks up
 * each view by id in the source view, casts it and stores it in the target's fields. It also sets
 * click listeners on four of those views, and each listener forwards to target.onViewClicked(v).
 * The four clickable views are kept in this object's own fields as well, so that unbind can detach
 * their listeners later. unbind nulls every target field and every listener, then clears target,
 * so it must run once and only after the constructor; a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.CommonDetailListview;

public class InvoiceDetailActivity_ViewBinding<T extends InvoiceDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks this binding as
   * already released.
   */
  protected T target;

  /**
   * The four View fields refer to the same objects as the matching typed fields of the target, and
   * are kept here only so unbind can remove their click listeners.
   */
  private View viewToolbarRight;

  private View viewShowQua;

  private View viewPay;

  private View viewSendEmail;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source, and
   * castView throws if the view has another type; the quoted description strings only feed those
   * error messages.
   */
  @UiThread
  public InvoiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener suppresses near-simultaneous repeat clicks, and doClick passes on
    // the tapped view so onViewClicked can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clvInvoiceDetailHeader = Utils.findRequiredViewAsType(source, R.id.clv_invoice_detail_header, "field 'clvInvoiceDetailHeader'", CommonDetailListview.class);
    target.clvInvoiceDetailContact = Utils.findRequiredViewAsType(source, R.id.clv_invoice_detail_contact, "field 'clvInvoiceDetailContact'", CommonDetailListview.class);
    target.clvInvoiceDetailInfo = Utils.findRequiredViewAsType(source, R.id.clv_invoice_detail_info, "field 'clvInvoiceDetailInfo'", CommonDetailListview.class);
    target.llyRoot = Utils.findRequiredViewAsType(source, R.id.lly_root, "field 'llyRoot'", LinearLayout.class);
    target.tvInvoiceDetailStatusname = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_statusname, "field 'tvInvoiceDetailStatusname'", TextView.class);
    target.tvInvoiceDetailFailureMsg = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_failure_msg, "field 'tvInvoiceDetailFailureMsg'", TextView.class);
    // This divider line is bound as a plain View, so no cast is made.
    target.vlineInvoiceDetailContact = Utils.findRequiredView(source, R.id.vline_invoice_detail_contact, "field 'vlineInvoiceDetailContact'");
    target.ivInvoiceDetailShowQua = Utils.findRequiredViewAsType(source, R.id.iv_invoice_detail_show_qua, "field 'ivInvoiceDetailShowQua'", ImageView.class);
    target.tvInvoiceDetailShowQua = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_show_qua, "field 'tvInvoiceDetailShowQua'", TextView.class);
    // The local variable view is reused for each clickable view, so it must be copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.lly_invoice_detail_show_qua, "field 'llyInvoiceDetailShowQua' and method 'onViewClicked'");
    target.llyInvoiceDetailShowQua = Utils.castView(view, R.id.lly_invoice_detail_show_qua, "field 'llyInvoiceDetailShowQua'", RelativeLayout.class);
    viewShowQua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clvInvoiceDetailQua = Utils.findRequiredViewAsType(source, R.id.clv_invoice_detail_qua, "field 'clvInvoiceDetailQua'", CommonDetailListview.class);
    target.clvInvoiceDetailCheckTaker = Utils.findRequiredViewAsType(source, R.id.clv_invoice_detail_check_taker, "field 'clvInvoiceDetailCheckTaker'", CommonDetailListview.class);
    target.rlvInvoiceDetailHad = Utils.findRequiredViewAsType(source, R.id.rlv_invoice_detail_had, "field 'rlvInvoiceDetailHad'", RecyclerView.class);
    target.llyInvoiceDetailHad = Utils.findRequiredViewAsType(source, R.id.lly_invoice_detail_had, "field 'llyInvoiceDetailHad'", LinearLayout.class);
    target.tvInvoiceDetailHad = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_had, "field 'tvInvoiceDetailHad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_detail_pay, "field 'btnInvoiceDetailPay' and method 'onViewClicked'");
    target.btnInvoiceDetailPay = Utils.castView(view, R.id.btn_invoice_detail_pay, "field 'btnInvoiceDetailPay'", AppCompatButton.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_invoice_detail_send_email, "field 'llyInvoiceDetailSendEmail' and method 'onViewClicked'");
    target.llyInvoiceDetailSendEmail = Utils.castView(view, R.id.lly_invoice_detail_send_email, "field 'llyInvoiceDetailSendEmail'", LinearLayout.class);
    viewSendEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyInvoiceDetailPayTips = Utils.findRequiredViewAsType(source, R.id.lly_invoice_detail_pay_tips, "field 'llyInvoiceDetailPayTips'", LinearLayout.class);
    target.tvInvoiceDetailExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_express_fee, "field 'tvInvoiceDetailExpressFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops the activity's references to the view tree.
    target.tvToolbarRight = null;
    target.clvInvoiceDetailHeader = null;
    target.clvInvoiceDetailContact = null;
    target.clvInvoiceDetailInfo = null;
    target.llyRoot = null;
    target.tvInvoiceDetailStatusname = null;
    target.tvInvoiceDetailFailureMsg = null;
    target.vlineInvoiceDetailContact = null;
    target.ivInvoiceDetailShowQua = null;
    target.tvInvoiceDetailShowQua = null;
    target.llyInvoiceDetailShowQua = null;
    target.clvInvoiceDetailQua = null;
    target.clvInvoiceDetailCheckTaker = null;
    target.rlvInvoiceDetailHad = null;
    target.llyInvoiceDetailHad = null;
    target.tvInvoiceDetailHad = null;
    target.btnInvoiceDetailPay = null;
    target.llyInvoiceDetailSendEmail = null;
    target.llyInvoiceDetailPayTips = null;
    target.tvInvoiceDetailExpressFee = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewShowQua.setOnClickListener(null);
    viewShowQua = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewSendEmail.setOnClickListener(null);
    viewSendEmail = null;

    // Nulling target last releases the activity and arms the check at the top of this method.
    this.target = null;
  }
}
