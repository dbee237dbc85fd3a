/*
 * Binds the record screen's six views from the given root view into ExchangeRecordActivity's
 * package-private fields, and sets them back to null on unbind.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ExchangeRecordActivity_ViewBinding<T extends ExchangeRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ExchangeRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used only in that error message.
        target.tvCrecordRefundCode = Utils.findRequiredViewAsType(source, R.id.tv_crecord_refund_code, "field 'tvCrecordRefundCode'", TextView.class);
        target.tvCrecordOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_crecord_order_code, "field 'tvCrecordOrderCode'", TextView.class);
        target.tvCrecordServiceName = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_name, "field 'tvCrecordServiceName'", TextView.class);
        target.tvCrecordServiceShopname = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_shopname, "field 'tvCrecordServiceShopname'", TextView.class);
        target.tvCrecordServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_crecord_service_price, "field 'tvCrecordServicePrice'", TextView.class);
        target.rlvRecordList = Utils.findRequiredViewAsType(source, R.id.rlv_record_list, "field 'rlvRecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the last step below clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCrecordRefundCode = null;
        target.tvCrecordOrderCode = null;
        target.tvCrecordServiceName = null;
        target.tvCrecordServiceShopname = null;
        target.tvCrecordServicePrice = null;
        target.rlvRecordList = null;

        // Dropping the reference lets the activity be collected and marks this binding as already
        // cleared.
        this.target = null;
    }
}
