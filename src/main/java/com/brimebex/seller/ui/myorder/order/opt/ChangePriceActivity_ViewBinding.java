/*
 * Connects ChangePriceActivity to its inflated layout. The constructor looks up each required view
 * by id, checks its type, writes it into the activity's field and wires the submit button to
 * onViewClicked. unbind reverses this by clearing those fields and the click listener, and it may
 * be called only once.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * target is held from construction until unbind, which uses a null target to detect a second call.
 */
public class ChangePriceActivity_ViewBinding<T extends ChangePriceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View viewSubmit;

    @UiThread
    public ChangePriceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has a different type. The layout must therefore contain every bound view with the
        // expected class.
        target.tvChangePirceConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_change_pirce_consignee_name, "field 'tvChangePirceConsigneeName'", TextView.class);
        target.tvChangePirceConsigneeTel = Utils.findRequiredViewAsType(source, R.id.tv_change_pirce_consignee_tel, "field 'tvChangePirceConsigneeTel'", TextView.class);
        target.tvChangePirceConsigneeAddr = Utils.findRequiredViewAsType(source, R.id.tv_change_pirce_consignee_addr, "field 'tvChangePirceConsigneeAddr'", TextView.class);
        target.llyChangePriceConsigneeinfo = Utils.findRequiredViewAsType(source, R.id.lly_change_price_consigneeinfo, "field 'llyChangePriceConsigneeinfo'", LinearLayout.class);
        target.tvChangePriceHostname = Utils.findRequiredViewAsType(source, R.id.tv_change_price_hostname, "field 'tvChangePriceHostname'", TextView.class);
        target.tvChangePriceTel = Utils.findRequiredViewAsType(source, R.id.tv_change_price_tel, "field 'tvChangePriceTel'", TextView.class);
        target.rlvOrderdetailServices = Utils.findRequiredViewAsType(source, R.id.rlv_orderdetail_services, "field 'rlvOrderdetailServices'", RecyclerView.class);
        target.tvChangePriceShopname = Utils.findRequiredViewAsType(source, R.id.tv_change_price_shopname, "field 'tvChangePriceShopname'", TextView.class);
        target.tvChangePricePrice = Utils.findRequiredViewAsType(source, R.id.tv_change_price_price, "field 'tvChangePricePrice'", TextView.class);
        target.tvChangePirceOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_change_pirce_original_price, "field 'tvChangePirceOriginalPrice'", TextView.class);
        target.tvChangePrcieChangeDetail = Utils.findRequiredViewAsType(source, R.id.tv_change_prcie_change_detail, "field 'tvChangePrcieChangeDetail'", TextView.class);
        target.edtChangePirceFinalPrice = Utils.findRequiredViewAsType(source, R.id.edt_change_pirce_final_price, "field 'edtChangePirceFinalPrice'", EditText.class);
        // The submit button has no field in the activity; only this binding keeps a reference to
        // it.
        viewSubmit = Utils.findRequiredView(source, R.id.btn_change_price_submit, "method 'onViewClicked'");
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not call
        // onViewClicked twice.
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvChangePirceConsigneeName = null;
        target.tvChangePirceConsigneeTel = null;
        target.tvChangePirceConsigneeAddr = null;
        target.llyChangePriceConsigneeinfo = null;
        target.tvChangePriceHostname = null;
        target.tvChangePriceTel = null;
        target.rlvOrderdetailServices = null;
        target.tvChangePriceShopname = null;
        target.tvChangePricePrice = null;
        target.tvChangePirceOriginalPrice = null;
        target.tvChangePrcieChangeDetail = null;
        target.edtChangePirceFinalPrice = null;

        // Removing the listener drops its reference to target, so the button no longer holds the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        this.target = null;
    }
}
