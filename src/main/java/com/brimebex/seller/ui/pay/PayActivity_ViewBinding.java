/*
 * Connects PayActivity's @BindView fields to views in the given source and routes the submit
 * button to onViewClicked. The constructor fills the three fields and attaches a
 * DebouncingOnClickListener to the button. unbind reverses this by clearing the fields and
 * removing the listener. It must run only once, because the target is nulled and a second call
 * throws.
 */
package com.brimebex.seller.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
    protected T target;

    /**
     * The button is kept here so that unbind can remove its listener.
     */
    private View submitView;

    @UiThread
    public PayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or has the wrong type. The string names
        // the field in that error.
        target.rlvPayWay = Utils.findRequiredViewAsType(source, R.id.rlv_pay_way, "field 'rlvPayWay'", RecyclerView.class);
        target.tvPayWayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_price, "field 'tvPayWayPrice'", TextView.class);
        target.tvPayWayInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_invoice_type, "field 'tvPayWayInvoiceType'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target becomes null after the first unbind, so a repeat call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlvPayWay = null;
        target.tvPayWayPrice = null;
        target.tvPayWayInvoiceType = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
