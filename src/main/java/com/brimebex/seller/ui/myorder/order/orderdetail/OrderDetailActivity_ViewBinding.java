/*
 * Binds the views of an order detail screen to the fields of an OrderDetailActivity, and later
 * releases them, in the manner ButterKnife uses. The constructor looks up each view by id in the
 * source view, casts it to its declared type and stores it on the target. For eight of those views
 * it also installs a click listener that forwards to target.onViewClicked. The same eight views
 * are kept in this class's own fields, so that unbind can clear the target's fields, detach those
 * listeners and drop its reference to the target. The constructor must run once, before any bound
 * field is read, and unbind at most once after it.
 */
package com.brimebex.seller.ui.myorder.order.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Describe:orderdetailActivity
 * ButterKnife
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * This field and the seven below hold only the views that got a click listener, so unbind can
   * remove each listener without going back through the target's fields, which it has already
   * nulled.
   */
  private View viewToolbarRight;

  private View viewExpressinfo;

  private View viewAddrDetail;

  private View viewChangePrice;

  private View viewCloseOrder;

  private View viewRemark;

  private View viewRemark2;

  private View viewFinishService;

  /**
   * Runs on the UI thread, and the source must contain every id used below. If an id is missing or
   * its view has another type, the ButterKnife helper throws IllegalStateException with the quoted
   * field description in the message. The activity then fails here at bind time, not later with a
   * null field.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed both for the cast into the field
    // and for attaching the listener.
    View view;
    // The description names both the field and the method, so a missing id reports both of the
    // things that depend on this view.
    view =
        Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    // castView checks the view's type against TextView and throws with the field name if it does
    // not match.
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset from the previous
    // click has run on the main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener uses the final constructor parameter, not this.target, so it keeps calling
        // the activity after unbind unless it is removed. All eight listeners call this one
        // method, which has to tell the buttons apart by v's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call, and are not kept in a field of this class.
    target.ivOrderDetailStatusLogo =
        Utils.findRequiredViewAsType(source, R.id.iv_order_detail_status_logo, "field 'ivOrderDetailStatusLogo'",
            ImageView.class);
    target.tvOrderDetailStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvOrderDetailStatus'",
            TextView.class);
    target.tvOrderDetailRemarkinfo =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_remarkinfo, "field 'tvOrderDetailRemarkinfo'",
            TextView.class);
    target.llyOrderDetailRemarkinfo =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_remarkinfo, "field 'llyOrderDetailRemarkinfo'",
            LinearLayout.class);
    target.tvOrderDetailExpressName =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_express_name, "field 'tvOrderDetailExpressName'",
            TextView.class);
    target.tvOrderDetailExpressNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_express_number, "field 'tvOrderDetailExpressNumber'",
            TextView.class);
    target.tvOrderDetailExpressDate =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_express_date, "field 'tvOrderDetailExpressDate'",
            TextView.class);
    // The express info row follows the same clickable pattern as the toolbar button, with its
    // listener kept in viewExpressinfo.
    view =
        Utils.findRequiredView(source, R.id.lly_order_detail_expressinfo, "field 'llyOrderDetailExpressinfo' and method 'onViewClicked'");
    target.llyOrderDetailExpressinfo =
        Utils.castView(view, R.id.lly_order_detail_expressinfo, "field 'llyOrderDetailExpressinfo'", LinearLayout.class);
    viewExpressinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderDetailName =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'tvOrderDetailName'", TextView.class);
    target.tvOrderDetailTel =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_tel, "field 'tvOrderDetailTel'", TextView.class);
    target.tvOrderDetailAddr =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_addr, "field 'tvOrderDetailAddr'", TextView.class);
    // The address detail row is a RelativeLayout. Changing its type in the layout means changing
    // the class passed to castView below, or binding fails.
    view =
        Utils.findRequiredView(source, R.id.rly_order_detail_addr_detail, "field 'rlyOrderDetailAddrDetail' and method 'onViewClicked'");
    target.rlyOrderDetailAddrDetail =
        Utils.castView(view, R.id.rly_order_detail_addr_detail, "field 'rlyOrderDetailAddrDetail'", RelativeLayout.class);
    viewAddrDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderDetailServiceHostname =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_hostname, "field 'tvOrderDetailServiceHostname'", TextView.class);
    target.tvDetailServiceTel =
        Utils.findRequiredViewAsType(source, R.id.tv_detail_service_tel, "field 'tvDetailServiceTel'",
            TextView.class);
    target.tvOrderDetailServiceShopname =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_shopname, "field 'tvOrderDetailServiceShopname'", TextView.class);
    target.tvOrderDetailServicePrice =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_price, "field 'tvOrderDetailServicePrice'", TextView.class);
    target.tvOrderDetailServiceBuyerDes =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_buyer_des, "field 'tvOrderDetailServiceBuyerDes'", TextView.class);
    target.tvOrderDetailPayinfoPayprice =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_payprice, "field 'tvOrderDetailPayinfoPayprice'", TextView.class);
    target.tvOrderDetailPayinfoNum =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_num, "field 'tvOrderDetailPayinfoNum'", TextView.class);
    target.tvOrderDetailPayinfoOrdertime =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_ordertime, "field 'tvOrderDetailPayinfoOrdertime'", TextView.class);
    target.tvOrderDetailPayinfoPaytime =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_paytime, "field 'tvOrderDetailPayinfoPaytime'", TextView.class);
    // The bottom buttons from here on (change price, close order, the two remark buttons, finish
    // service) each get their own listener and their own view field.
    view =
        Utils.findRequiredView(source, R.id.tvbtn_order_detail_bottom_change_price, "field 'tvbtnOrderDetailBottomChangePrice' and method 'onViewClicked'");
    target.tvbtnOrderDetailBottomChangePrice =
        Utils.castView(view, R.id.tvbtn_order_detail_bottom_change_price, "field 'tvbtnOrderDetailBottomChangePrice'", TextView.class);
    viewChangePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tvbtn_order_detail_bottom_close_order, "field 'tvbtnOrderDetailBottomCloseOrder' and method 'onViewClicked'");
    target.tvbtnOrderDetailBottomCloseOrder =
        Utils.castView(view, R.id.tvbtn_order_detail_bottom_close_order, "field 'tvbtnOrderDetailBottomCloseOrder'", TextView.class);
    viewCloseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyOrderDetailBottomWait4pay =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_bottom_wait4pay, "field 'llyOrderDetailBottomWait4pay'", LinearLayout.class);
    view =
        Utils.findRequiredView(source, R.id.tvbtn_order_detail_bottom_remark, "field 'tvbtnOrderDetailBottomRemark' and method 'onViewClicked'");
    target.tvbtnOrderDetailBottomRemark =
        Utils.castView(view, R.id.tvbtn_order_detail_bottom_remark, "field 'tvbtnOrderDetailBottomRemark'", TextView.class);
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tvbtn_order_detail_bottom_remark2, "field 'tvbtnOrderDetailBottomRemark2' and method 'onViewClicked'");
    target.tvbtnOrderDetailBottomRemark2 =
        Utils.castView(view, R.id.tvbtn_order_detail_bottom_remark2, "field 'tvbtnOrderDetailBottomRemark2'", TextView.class);
    viewRemark2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tvbtn_order_detail_bottom_finish_service, "field 'tvbtnOrderDetailBottomFinishService' and method 'onViewClicked'");
    target.tvbtnOrderDetailBottomFinishService =
        Utils.castView(view, R.id.tvbtn_order_detail_bottom_finish_service, "field 'tvbtnOrderDetailBottomFinishService'", TextView.class);
    viewFinishService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llyOrderDetailBottomWait4send =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_bottom_wait4send, "field 'llyOrderDetailBottomWait4send'", LinearLayout.class);
    target.llyOrderDetailPayinfo =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_payinfo, "field 'llyOrderDetailPayinfo'",
            LinearLayout.class);
    target.tvOrderDetailPayinfoNum2 =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_num2, "field 'tvOrderDetailPayinfoNum2'", TextView.class);
    target.tvOrderDetailPayinfoOrdertime2 =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_payinfo_ordertime2, "field 'tvOrderDetailPayinfoOrdertime2'", TextView.class);
    target.rlvOrderdetailServices =
        Utils.findRequiredViewAsType(source, R.id.rlv_orderdetail_services, "field 'rlvOrderdetailServices'",
            RecyclerView.class);
    target.llyOrderDetailRecipientsInfo =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_recipients_info, "field 'llyOrderDetailRecipientsInfo'", LinearLayout.class);
    // The field is filled from id lv_attachmentlist, whose name does not match the field's name.
    // Renaming either one means updating this line by hand.
    target.rlvDeliveryAttachmentlist =
        Utils.findRequiredViewAsType(source, R.id.lv_attachmentlist, "field 'rlvDeliveryAttachmentlist'",
            RecyclerView.class);
    target.llyOrderDetailBookinfoPayinfo =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_bookinfo_payinfo, "field 'llyOrderDetailBookinfoPayinfo'", LinearLayout.class);
    target.tvOrderDetailRefundWarnMsg =
        Utils.findRequiredViewAsType(source, R.id.tv_order_detail_refund_warn_msg, "field 'tvOrderDetailRefundWarnMsg'", TextView.class);
    target.llyOrderDetailRefundWarn =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_refund_warn, "field 'llyOrderDetailRefundWarn'", LinearLayout.class);
    target.rlvOrderDetailBugyerAttacnment =
        Utils.findRequiredViewAsType(source, R.id.rlv_order_detail_bugyer_attacnment, "field 'rlvOrderDetailBugyerAttacnment'", RecyclerView.class);
    target.llyOrderDetailBuyerAttachment =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_buyer_attachment, "field 'llyOrderDetailBuyerAttachment'", LinearLayout.class);
    target.llyOrderDetailExpressinfoAndRecipientsInfo =
        Utils.findRequiredViewAsType(source, R.id.lly_order_detail_expressinfo_and_recipients_info, "field 'llyOrderDetailExpressinfoAndRecipientsInfo'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewVLine =
        Utils.findRequiredView(source, R.id.view_v_line, "field 'viewVLine'");
    target.viewVLine2 =
        Utils.findRequiredView(source, R.id.view_v_line2, "field 'viewVLine2'");
  }

  /**
   * A subclass that overrides this must call super. A second call throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the check and the clearing below work on the same reference.
    T target = this.target;
    // Example: bind, then unbind twice; the first call clears everything and sets this.target to
    // null, and the second call stops here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding the views after unbind. Any later read
    // of these fields gives null, so code that runs after unbind must not touch them.
    target.tvToolbarRight = null;
    target.ivOrderDetailStatusLogo = null;
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailRemarkinfo = null;
    target.llyOrderDetailRemarkinfo = null;
    target.tvOrderDetailExpressName = null;
    target.tvOrderDetailExpressNumber = null;
    target.tvOrderDetailExpressDate = null;
    target.llyOrderDetailExpressinfo = null;
    target.tvOrderDetailName = null;
    target.tvOrderDetailTel = null;
    target.tvOrderDetailAddr = null;
    target.rlyOrderDetailAddrDetail = null;
    target.tvOrderDetailServiceHostname = null;
    target.tvDetailServiceTel = null;
    target.tvOrderDetailServiceShopname = null;
    target.tvOrderDetailServicePrice = null;
    target.tvOrderDetailServiceBuyerDes = null;
    target.tvOrderDetailPayinfoPayprice = null;
    target.tvOrderDetailPayinfoNum = null;
    target.tvOrderDetailPayinfoOrdertime = null;
    target.tvOrderDetailPayinfoPaytime = null;
    target.tvbtnOrderDetailBottomChangePrice = null;
    target.tvbtnOrderDetailBottomCloseOrder = null;
    target.llyOrderDetailBottomWait4pay = null;
    target.tvbtnOrderDetailBottomRemark = null;
    target.tvbtnOrderDetailBottomRemark2 = null;
    target.tvbtnOrderDetailBottomFinishService = null;
    target.llyOrderDetailBottomWait4send = null;
    target.llyOrderDetailPayinfo = null;
    target.tvOrderDetailPayinfoNum2 = null;
    target.tvOrderDetailPayinfoOrdertime2 = null;
    target.rlvOrderdetailServices = null;
    target.llyOrderDetailRecipientsInfo = null;
    target.rlvDeliveryAttachmentlist = null;
    target.llyOrderDetailBookinfoPayinfo = null;
    target.tvOrderDetailRefundWarnMsg = null;
    target.llyOrderDetailRefundWarn = null;
    target.rlvOrderDetailBugyerAttacnment = null;
    target.llyOrderDetailBuyerAttachment = null;
    target.llyOrderDetailExpressinfoAndRecipientsInfo = null;
    target.viewVLine = null;
    target.viewVLine2 = null;

    // Removing each listener stops later clicks from reaching onViewClicked, and drops the
    // reference to the activity that each listener captured. Each view field is nulled right after
    // its listener is removed.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewExpressinfo.setOnClickListener(null);
    viewExpressinfo = null;
    viewAddrDetail.setOnClickListener(null);
    viewAddrDetail = null;
    viewChangePrice.setOnClickListener(null);
    viewChangePrice = null;
    viewCloseOrder.setOnClickListener(null);
    viewCloseOrder = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewRemark2.setOnClickListener(null);
    viewRemark2 = null;
    viewFinishService.setOnClickListener(null);
    viewFinishService = null;

    // Done last, after all clearing has succeeded. Only then does a repeat call hit the check
    // above.
    this.target = null;
  }
}
