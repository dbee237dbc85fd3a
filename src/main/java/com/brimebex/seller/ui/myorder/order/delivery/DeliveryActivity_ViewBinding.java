/*
 * Binds the delivery screen's views to fields of a DeliveryActivity and clears them again. The
 * constructor looks up each view by resource id inside the source view and stores it on the
 * target. Five of those views also get a debouncing click listener that forwards the clicked view
 * to target.onViewClicked, and this class keeps those five in its own fields. unbind may succeed
 * only once after construction: it nulls every bound target field, detaches the five listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.myorder.order.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class DeliveryActivity_ViewBinding<T extends DeliveryActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null at the end of unbind, and
   * that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the four fields below keep each clickable view apart from the target's typed field,
   * because unbind nulls the target fields first and still needs these references afterwards to
   * detach the listeners.
   */
  private View rlyDeliverySelectExpressView;

  private View ivDeliveryAddpicView;

  private View tvDeliverySubmitView;

  private View llyDeliveryConsigneeInfoView;

  private View rlyDeliveryGotoSelectAddrView;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is missing from source or the
   * view has the wrong type, and the quoted description names the field in that error.
   */
  @UiThread
  public DeliveryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each of the five clickable views between lookup, cast, storage
    // and listener setup.
    View view;
    target.tvDeliveryHostname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hostname, "field 'tvDeliveryHostname'", TextView.class);
    target.tvDeliveryTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
    target.tvDeliveryAddrTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_addr_tel, "field 'tvDeliveryAddrTel'", TextView.class);
    target.tvDeliveryAddr = Utils.findRequiredViewAsType(source, R.id.tv_delivery_addr, "field 'tvDeliveryAddr'", TextView.class);
    target.rlyDeliveryAddrDetail = Utils.findRequiredViewAsType(source, R.id.rly_delivery_addr_detail, "field 'rlyDeliveryAddrDetail'", RelativeLayout.class);
    // Lookup and cast are split so the untyped view can be kept and given a listener; the
    // description names both the field and the handler method, so an error for a missing view
    // names both.
    view = Utils.findRequiredView(source, R.id.rly_delivery_select_express, "field 'rlyDeliverySelectExpress' and method 'onViewClicked'");
    target.rlyDeliverySelectExpress = Utils.castView(view, R.id.rly_delivery_select_express, "field 'rlyDeliverySelectExpress'", RelativeLayout.class);
    rlyDeliverySelectExpressView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked, so the activity has to tell the views
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.ivDeliveryClearExpressInput = Utils.findRequiredViewAsType(source, R.id.iv_delivery_clear_express_input, "field 'ivDeliveryClearExpressInput'", ImageView.class);
    target.llyDeliveryShowSelectExpress = Utils.findRequiredViewAsType(source, R.id.lly_delivery_show_select_express, "field 'llyDeliveryShowSelectExpress'", LinearLayout.class);
    target.cbDeliveryPickall = Utils.findRequiredViewAsType(source, R.id.cb_delivery_pickall, "field 'cbDeliveryPickall'", CheckBox.class);
    target.tvDeliveryCountPick = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count_pick, "field 'tvDeliveryCountPick'", TextView.class);
    target.rlvDeliveryServiceList = Utils.findRequiredViewAsType(source, R.id.rlv_delivery_service_list, "field 'rlvDeliveryServiceList'", RecyclerView.class);
    target.tvDeliveryPayinfoNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_num, "field 'tvDeliveryPayinfoNum'", TextView.class);
    target.tvDeliveryPayinfoOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_ordertime, "field 'tvDeliveryPayinfoOrdertime'", TextView.class);
    target.tvDeliveryPayinfoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_paytime, "field 'tvDeliveryPayinfoPaytime'", TextView.class);
    target.rlvDeliveryPiclist = Utils.findRequiredViewAsType(source, R.id.rlv_delivery_piclist, "field 'rlvDeliveryPiclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delivery_addpic, "field 'ivDeliveryAddpic' and method 'onViewClicked'");
    target.ivDeliveryAddpic = Utils.castView(view, R.id.iv_delivery_addpic, "field 'ivDeliveryAddpic'", ImageView.class);
    ivDeliveryAddpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_submit, "field 'tvDeliverySubmit' and method 'onViewClicked'");
    target.tvDeliverySubmit = Utils.castView(view, R.id.tv_delivery_submit, "field 'tvDeliverySubmit'", TextView.class);
    tvDeliverySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryNoNeedExpress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no_need_express, "field 'tvDeliveryNoNeedExpress'", TextView.class);
    target.rbtDeliveryNeedExpress = Utils.findRequiredViewAsType(source, R.id.rbt_delivery_need_express, "field 'rbtDeliveryNeedExpress'", AppCompatRadioButton.class);
    target.rbtnDeliveryNotNeedExpress = Utils.findRequiredViewAsType(source, R.id.rbtn_delivery_not_need_express, "field 'rbtnDeliveryNotNeedExpress'", AppCompatRadioButton.class);
    target.rgDeliveryNeedOrOut = Utils.findRequiredViewAsType(source, R.id.rg_delivery_need_or_out, "field 'rgDeliveryNeedOrOut'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lly_delivery_consignee_info, "field 'llyDeliveryConsigneeInfo' and method 'onViewClicked'");
    target.llyDeliveryConsigneeInfo = Utils.castView(view, R.id.lly_delivery_consignee_info, "field 'llyDeliveryConsigneeInfo'", LinearLayout.class);
    llyDeliveryConsigneeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDeliveryExpressinfoNum = Utils.findRequiredViewAsType(source, R.id.edt_delivery_expressinfo_num, "field 'edtDeliveryExpressinfoNum'", EditText.class);
    target.tvDeliveryExpressName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_express_name, "field 'tvDeliveryExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_delivery_goto_select_addr, "field 'rlyDeliveryGotoSelectAddr' and method 'onViewClicked'");
    // The cast checks the view against LinearLayout, so the layout element with this id must be a
    // LinearLayout even though the field name starts with rly.
    target.rlyDeliveryGotoSelectAddr = Utils.castView(view, R.id.rly_delivery_goto_select_addr, "field 'rlyDeliveryGotoSelectAddr'", LinearLayout.class);
    rlyDeliveryGotoSelectAddrView = view;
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
    // Guards against a second unbind; without it the listener views below, already null, would
    // fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeliveryHostname = null;
    target.tvDeliveryTel = null;
    target.tvDeliveryName = null;
    target.tvDeliveryAddrTel = null;
    target.tvDeliveryAddr = null;
    target.rlyDeliveryAddrDetail = null;
    target.rlyDeliverySelectExpress = null;
    target.ivDeliveryClearExpressInput = null;
    target.llyDeliveryShowSelectExpress = null;
    target.cbDeliveryPickall = null;
    target.tvDeliveryCountPick = null;
    target.rlvDeliveryServiceList = null;
    target.tvDeliveryPayinfoNum = null;
    target.tvDeliveryPayinfoOrdertime = null;
    target.tvDeliveryPayinfoPaytime = null;
    target.rlvDeliveryPiclist = null;
    target.ivDeliveryAddpic = null;
    target.tvDeliverySubmit = null;
    target.tvDeliveryNoNeedExpress = null;
    target.rbtDeliveryNeedExpress = null;
    target.rbtnDeliveryNotNeedExpress = null;
    target.rgDeliveryNeedOrOut = null;
    target.llyDeliveryConsigneeInfo = null;
    target.edtDeliveryExpressinfoNum = null;
    target.tvDeliveryExpressName = null;
    target.rlyDeliveryGotoSelectAddr = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable through their click handlers.
    rlyDeliverySelectExpressView.setOnClickListener(null);
    rlyDeliverySelectExpressView = null;
    ivDeliveryAddpicView.setOnClickListener(null);
    ivDeliveryAddpicView = null;
    tvDeliverySubmitView.setOnClickListener(null);
    tvDeliverySubmitView = null;
    llyDeliveryConsigneeInfoView.setOnClickListener(null);
    llyDeliveryConsigneeInfoView = null;
    rlyDeliveryGotoSelectAddrView.setOnClickListener(null);
    rlyDeliveryGotoSelectAddrView = null;

    // Cleared last, after every other reference, so any later call to unbind hits the guard above.
    this.target = null;
  }
}
