/*
 * Binds the booking-detail screen's views into fields of a BookingDetailActivity and routes its
 * four bottom buttons to one click handler. The constructor looks up every view under the given
 * source root and stores it in the target. It wraps each button in a debouncing listener that
 * calls target.onViewClicked(v). unbind reverses this by clearing those fields and detaching the
 * listeners, and it may run only once per binding instance, because it nulls target and a second
 * call then throws.
 */
package com.brimebex.seller.ui.videochat.booking.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class BookingDetailActivity_ViewBinding<T extends BookingDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The four button views are kept only so unbind can remove the click listeners it attached,
   * since the activity has no fields for them.
   */
  private View viewRemark;

  private View viewCancelOrder;

  private View viewFinishOrder;

  private View viewAgreeOrder;

  @UiThread
  public BookingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for the four button lookups; each value is copied into its own field
    // before the next lookup replaces it.
    View view;
    target.tvBookingDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_booking_status, "field 'tvBookingDetailStatus'", TextView.class);
    target.flBookingDetailStatusRemark = Utils.findRequiredViewAsType(source, R.id.fl_booking_status_remark, "field 'flBookingDetailStatusRemark'", FrameLayout.class);
    target.tvBookingDetailRemarkDateHint = Utils.findRequiredViewAsType(source, R.id.tv_status_date_hint, "field 'tvBookingDetailRemarkDateHint'", TextView.class);
    target.tvBookingDetailRemarkDate = Utils.findRequiredViewAsType(source, R.id.tv_status_date, "field 'tvBookingDetailRemarkDate'", TextView.class);
    target.tvBookingDetailRemarkHint = Utils.findRequiredViewAsType(source, R.id.tv_status_remark_hint, "field 'tvBookingDetailRemarkHint'", TextView.class);
    target.tvBookingDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_booking_status_remark, "field 'tvBookingDetailRemark'", TextView.class);
    target.tvBookingDetailOrderName = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_name, "field 'tvBookingDetailOrderName'", TextView.class);
    target.tvBookingDetailOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_date, "field 'tvBookingDetailOrderDate'", TextView.class);
    target.tvBookingDetailOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_desc, "field 'tvBookingDetailOrderDesc'", TextView.class);
    target.llyBookingDetailRemark = Utils.findRequiredViewAsType(source, R.id.lly_booking_detail_remark, "field 'llyBookingDetailRemark'", LinearLayout.class);
    target.tvBookingDetailOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_booking_order_remark, "field 'tvBookingDetailOrderRemark'", TextView.class);
    target.llyBookingDetailAttachment = Utils.findRequiredViewAsType(source, R.id.lly_order_detail_buyer_attachment, "field 'llyBookingDetailAttachment'", LinearLayout.class);
    target.rlvBookingDetailAttachmentlist = Utils.findRequiredViewAsType(source, R.id.rlv_order_detail_bugyer_attacnment, "field 'rlvBookingDetailAttachmentlist'", RecyclerView.class);
    target.tvBookingDetailId = Utils.findRequiredViewAsType(source, R.id.tv_booking_id, "field 'tvBookingDetailId'", TextView.class);
    target.tvBookingDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tvBookingDetailDate'", TextView.class);
    target.tvBookingDetailCallingTime = Utils.findRequiredViewAsType(source, R.id.tv_booking_calling_time, "field 'tvBookingDetailCallingTime'", TextView.class);
    target.llyBookingDetailBottomBtns = Utils.findRequiredViewAsType(source, R.id.lly_booking_detail_bottom_2btns, "field 'llyBookingDetailBottomBtns'", LinearLayout.class);
    target.llyBookingDetailBottomSPBtns = Utils.findRequiredViewAsType(source, R.id.lly_booking_detail_bottom_2spbtns, "field 'llyBookingDetailBottomSPBtns'", LinearLayout.class);
    // All four buttons call the same onViewClicked(v), so the activity must branch on v.getId() to
    // tell remark, cancel, agree and finish apart.
    view = Utils.findRequiredView(source, R.id.tvbtn_booking_detail_bottom_remark, "method 'onViewClicked'");
    viewRemark = view;
    // DebouncingOnClickListener from Butter Knife drops a repeated click that arrives before the
    // previous one has been handled, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_booking_detail_bottom_cancel_order, "method 'onViewClicked'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_booking_detail_bottom_agree_order, "method 'onViewClicked'");
    viewAgreeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvbtn_booking_detail_bottom_finish_order, "method 'onViewClicked'");
    viewFinishOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once; the target check below turns a second call into an
   * IllegalStateException instead of a NullPointerException on the cleared button fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBookingDetailStatus = null;
    target.flBookingDetailStatusRemark = null;
    target.tvBookingDetailRemarkDateHint = null;
    target.tvBookingDetailRemarkDate = null;
    target.tvBookingDetailRemarkHint = null;
    target.tvBookingDetailRemark = null;
    target.tvBookingDetailOrderName = null;
    target.tvBookingDetailOrderDate = null;
    target.tvBookingDetailOrderDesc = null;
    target.llyBookingDetailRemark = null;
    target.tvBookingDetailOrderRemark = null;
    target.llyBookingDetailAttachment = null;
    target.rlvBookingDetailAttachmentlist = null;
    target.tvBookingDetailId = null;
    target.tvBookingDetailDate = null;
    target.tvBookingDetailCallingTime = null;
    target.llyBookingDetailBottomBtns = null;
    target.llyBookingDetailBottomSPBtns = null;

    // The anonymous listeners capture target, so they are detached here; otherwise a button would
    // still call into the activity after unbinding.
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewAgreeOrder.setOnClickListener(null);
    viewAgreeOrder = null;
    viewFinishOrder.setOnClickListener(null);
    viewFinishOrder = null;

    // Cleared last so that the guard at the top of this method rejects any later call.
    this.target = null;
  }
}
