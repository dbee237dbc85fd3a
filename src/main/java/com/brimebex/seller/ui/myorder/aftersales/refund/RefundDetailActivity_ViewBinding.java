/*
 * Connects RefundDetailActivity to its inflated layout for Butter Knife. The constructor finds
 * each required view under source, assigns it to the matching activity field and wires the four
 * clickable views to onViewClicked through debouncing listeners. Those clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind reverses all
 * of this by nulling the activity's view fields, clearing the listeners and dropping the target; a
 * second call fails.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * The type parameter lets a subclass of RefundDetailActivity be bound under its own type.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each of these four fields is kept only so unbind can clear that view's click listener.
   */
  private View view2131297229;

  private View view2131297904;

  private View view2131297905;

  private View view2131297906;

  @UiThread
  public RefundDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found, cast into its field and
    // stored before its listener is set.
    View view;
    target.tvRefundCountdownApplying = Utils.findRequiredViewAsType(source, R.id.tv_refund_countdown_applying, "field 'tvRefundCountdownApplying'", TextView.class);
    target.llyRefundDetailApplying = Utils.findRequiredViewAsType(source, R.id.lly_refund_detail_applying, "field 'llyRefundDetailApplying'", LinearLayout.class);
    target.llyRefundDetailFinished = Utils.findRequiredViewAsType(source, R.id.lly_refund_detail_finished, "field 'llyRefundDetailFinished'", LinearLayout.class);
    target.tvRefundDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_reason, "field 'tvRefundDetailReason'", TextView.class);
    target.tvRefundCountdownReject = Utils.findRequiredViewAsType(source, R.id.tv_refund_countdown_reject, "field 'tvRefundCountdownReject'", TextView.class);
    target.llyRefundDetailReject = Utils.findRequiredViewAsType(source, R.id.lly_refund_detail_reject, "field 'llyRefundDetailReject'", LinearLayout.class);
    target.tvRefundDetailName = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_name, "field 'tvRefundDetailName'", TextView.class);
    target.tvRefundDetailTel = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_tel, "field 'tvRefundDetailTel'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundApplicationdate = Utils.findRequiredViewAsType(source, R.id.tv_refund_applicationdate, "field 'tvRefundApplicationdate'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundApplicationid = Utils.findRequiredViewAsType(source, R.id.tv_refund_applicationid, "field 'tvRefundApplicationid'", TextView.class);
    // The reject button is found untyped first so that the same View can both be cast into the
    // field and be given a listener.
    view = Utils.findRequiredView(source, R.id.tv_refund_detial_reject, "field 'tvRefundDetialReject' and method 'onViewClicked'");
    target.tvRefundDetialReject = Utils.castView(view, R.id.tv_refund_detial_reject, "field 'tvRefundDetialReject'", TextView.class);
    view2131297905 = view;
    // The debouncing listener ignores a click that arrives while another one is still being
    // debounced, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_detial_agree, "field 'tvRefundDetialAgree' and method 'onViewClicked'");
    target.tvRefundDetialAgree = Utils.castView(view, R.id.tv_refund_detial_agree, "field 'tvRefundDetialAgree'", TextView.class);
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_detial_agree_refund, "field 'tvRefundDetialAgreeRefund' and method 'onViewClicked'");
    target.tvRefundDetialAgreeRefund = Utils.castView(view, R.id.tv_refund_detial_agree_refund, "field 'tvRefundDetialAgreeRefund'", TextView.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llyRefundDetailApplyingBottom = Utils.findRequiredViewAsType(source, R.id.lly_refund_detail_applying_bottom, "field 'llyRefundDetailApplyingBottom'", LinearLayout.class);
    target.tvRefundDetailCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_cancel_reason, "field 'tvRefundDetailCancelReason'", TextView.class);
    target.tvRefundDetailCancelDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_cancel_date, "field 'tvRefundDetailCancelDate'", TextView.class);
    target.llyRefundDetailCancel = Utils.findRequiredViewAsType(source, R.id.lly_refund_detail_cancel, "field 'llyRefundDetailCancel'", LinearLayout.class);
    target.tvRefundDetailFinishSucceedDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_finish_succeed_date, "field 'tvRefundDetailFinishSucceedDate'", TextView.class);
    target.tvRefundDetailFinishReceiveDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_finish_receive_date, "field 'tvRefundDetailFinishReceiveDate'", TextView.class);
    target.tvRefundDetailFinishReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_finish_receive_type, "field 'tvRefundDetailFinishReceiveType'", TextView.class);
    target.tvRefundDetailFinishAgreeDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_detail_finish_agree_date, "field 'tvRefundDetailFinishAgreeDate'", TextView.class);
    // The record row has no field in the activity; it is looked up only to attach the listener,
    // which is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.rly_refund_detail_check, "method 'onViewClicked'");
    view2131297229 = view;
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
    // Copies the field to a local so the check and the clearing below use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references into the view tree.
    target.tvRefundCountdownApplying = null;
    target.llyRefundDetailApplying = null;
    target.llyRefundDetailFinished = null;
    target.tvRefundDetailReason = null;
    target.tvRefundCountdownReject = null;
    target.llyRefundDetailReject = null;
    target.tvRefundDetailName = null;
    target.tvRefundDetailTel = null;
    target.tvRefundPrice = null;
    target.tvRefundApplicationdate = null;
    target.tvRefundReason = null;
    target.tvRefundApplicationid = null;
    target.tvRefundDetialReject = null;
    target.tvRefundDetialAgree = null;
    target.tvRefundDetialAgreeRefund = null;
    target.llyRefundDetailApplyingBottom = null;
    target.tvRefundDetailCancelReason = null;
    target.tvRefundDetailCancelDate = null;
    target.llyRefundDetailCancel = null;
    target.tvRefundDetailFinishSucceedDate = null;
    target.tvRefundDetailFinishReceiveDate = null;
    target.tvRefundDetailFinishReceiveType = null;
    target.tvRefundDetailFinishAgreeDate = null;

    // Each listener captures target, so removing it breaks the path from the views back to the
    // activity.
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;

    // Cleared last, so a second unbind throws at the check above.
    this.target = null;
  }
}
