/*
 * Looks up each view the delivery-again screen uses in a source view and stores it in a field on
 * the activity. Any missing id or wrong type makes construction fail at once. Five of the views
 * also get debounced click listeners, and all five forward to the activity's single onViewClicked
 * handler. The constructor only works once source already holds the layout. unbind later nulls the
 * same fields, detaches the five listeners and clears target, so the instance is used once and
 * then discarded.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain;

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

/**
 * Binds the delivery-again layout into the activity's fields and sends five views' clicks to
 * target.onViewClicked. Call unbind exactly once, when the activity is torn down.
 */
public class DeliveryAgainActivity_ViewBinding<T extends DeliveryAgainActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; unbind's null check on it is what
     * rejects a second call.
     */
    protected T target;

    /**
     * These five views are kept only so unbind can detach their click listeners.
     */
    private View viewSelectExpress;
    private View viewAddPic;
    private View viewSubmit;
    private View viewConsigneeInfo;
    private View viewGotoSelectAddr;

    /**
     * Each lookup goes through findRequiredView or findRequiredViewAsType, which throws when the
     * id is absent from source. The quoted description names the field in that error, so a layout
     * mismatch surfaces here instead of as a null field later.
     */
    @UiThread
    public DeliveryAgainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // None of these plain lookups depends on another. Adding a field means one lookup here and
        // a matching null assignment in unbind.
        target.tvDeliveryHostname = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hostname, "field 'tvDeliveryHostname'", TextView.class);
        target.tvDeliveryTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvDeliveryAddrTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_addr_tel, "field 'tvDeliveryAddrTel'", TextView.class);
        target.tvDeliveryAddr = Utils.findRequiredViewAsType(source, R.id.tv_delivery_addr, "field 'tvDeliveryAddr'", TextView.class);
        target.rlyDeliveryAddrDetail = Utils.findRequiredViewAsType(source, R.id.rly_delivery_addr_detail, "field 'rlyDeliveryAddrDetail'", RelativeLayout.class);
        // Reused for each clickable view: the view is found once untyped and then cast, so one
        // lookup serves both the typed field and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.rly_delivery_select_express, "field 'rlyDeliverySelectExpress' and method 'onViewClicked'");
        // castView throws if the found view is not a RelativeLayout, naming
        // rlyDeliverySelectExpress in the message.
        target.rlyDeliverySelectExpress = Utils.castView(view, R.id.rly_delivery_select_express, "field 'rlyDeliverySelectExpress'", RelativeLayout.class);
        viewSelectExpress = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click targets call the same method. The activity has to tell them apart
                // by the id of p0.
                target.onViewClicked(p0);
            }
        });
        // Found but given no listener here, so this field is typed only through
        // findRequiredViewAsType.
        target.ivDeliveryClearExpressInput = Utils.findRequiredViewAsType(source, R.id.iv_delivery_clear_express_input, "field 'ivDeliveryClearExpressInput'", ImageView.class);
        target.llyDeliveryShowSelectExpress = Utils.findRequiredViewAsType(source, R.id.lly_delivery_show_select_express, "field 'llyDeliveryShowSelectExpress'", LinearLayout.class);
        target.cbDeliveryPickall = Utils.findRequiredViewAsType(source, R.id.cb_delivery_pickall, "field 'cbDeliveryPickall'", CheckBox.class);
        target.tvDeliveryCountPick = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count_pick, "field 'tvDeliveryCountPick'", TextView.class);
        target.rlvDeliveryServiceList = Utils.findRequiredViewAsType(source, R.id.rlv_delivery_service_list, "field 'rlvDeliveryServiceList'", RecyclerView.class);
        target.tvDeliveryPayinfoNum = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_num, "field 'tvDeliveryPayinfoNum'", TextView.class);
        target.tvDeliveryPayinfoOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_ordertime, "field 'tvDeliveryPayinfoOrdertime'", TextView.class);
        target.tvDeliveryPayinfoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_payinfo_paytime, "field 'tvDeliveryPayinfoPaytime'", TextView.class);
        target.rlvDeliveryPiclist = Utils.findRequiredViewAsType(source, R.id.rlv_delivery_piclist, "field 'rlvDeliveryPiclist'", RecyclerView.class);
        // Same three steps as the select-express view: untyped lookup, cast to ImageView, keep the
        // view for unbind, then attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_delivery_addpic, "field 'ivDeliveryAddpic' and method 'onViewClicked'");
        target.ivDeliveryAddpic = Utils.castView(view, R.id.iv_delivery_addpic, "field 'ivDeliveryAddpic'", ImageView.class);
        viewAddPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // For the submit view the debouncing is what keeps one tap from sending two calls through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_delivery_submit, "field 'tvDeliverySubmit' and method 'onViewClicked'");
        target.tvDeliverySubmit = Utils.castView(view, R.id.tv_delivery_submit, "field 'tvDeliverySubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each radio button and their RadioGroup is bound as its own field; no check or change
        // listener is set here.
        target.tvDeliveryNoNeedExpress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no_need_express, "field 'tvDeliveryNoNeedExpress'", TextView.class);
        target.rbtDeliveryNeedExpress = Utils.findRequiredViewAsType(source, R.id.rbt_delivery_need_express, "field 'rbtDeliveryNeedExpress'", AppCompatRadioButton.class);
        target.rbtnDeliveryNotNeedExpress = Utils.findRequiredViewAsType(source, R.id.rbtn_delivery_not_need_express, "field 'rbtnDeliveryNotNeedExpress'", AppCompatRadioButton.class);
        target.rgDeliveryNeedOrOut = Utils.findRequiredViewAsType(source, R.id.rg_delivery_need_or_out, "field 'rgDeliveryNeedOrOut'", RadioGroup.class);
        // The whole LinearLayout is the click target, not a child view, so a tap anywhere inside
        // it reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.lly_delivery_consignee_info, "field 'llyDeliveryConsigneeInfo' and method 'onViewClicked'");
        target.llyDeliveryConsigneeInfo = Utils.castView(view, R.id.lly_delivery_consignee_info, "field 'llyDeliveryConsigneeInfo'", LinearLayout.class);
        viewConsigneeInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtDeliveryExpressinfoNum = Utils.findRequiredViewAsType(source, R.id.edt_delivery_expressinfo_num, "field 'edtDeliveryExpressinfoNum'", EditText.class);
        target.tvDeliveryExpressName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_express_name, "field 'tvDeliveryExpressName'", TextView.class);
        // Whatever its prefix, this view is cast to LinearLayout below, so the layout must declare
        // this id as a LinearLayout or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.rly_delivery_goto_select_addr, "field 'rlyDeliveryGotoSelectAddr' and method 'onViewClicked'");
        target.rlyDeliveryGotoSelectAddr = Utils.castView(view, R.id.rly_delivery_goto_select_addr, "field 'rlyDeliveryGotoSelectAddr'", LinearLayout.class);
        viewGotoSelectAddr = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs the steps in a fixed order: reject a repeat call, drop the activity's view fields,
     * detach the listeners, then clear target. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every bound field leaves the activity with no references to the torn-down views.
        // The list must match the constructor's assignments, or a field keeps its old view.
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

        // Each anonymous listener captures target. Setting the listener to null removes the view's
        // path back to the activity before the held view reference is dropped.
        viewSelectExpress.setOnClickListener(null);
        viewSelectExpress = null;
        viewAddPic.setOnClickListener(null);
        viewAddPic = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewConsigneeInfo.setOnClickListener(null);
        viewConsigneeInfo = null;
        viewGotoSelectAddr.setOnClickListener(null);
        viewGotoSelectAddr = null;

        // Cleared last, so the guard above sees null on any later call.
        this.target = null;
    }
}
