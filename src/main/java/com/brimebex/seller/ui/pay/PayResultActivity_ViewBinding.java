/*
 * Connects PayResultActivity's three text fields to views in the given source and routes the
 * check-detail button to onViewClicked through a DebouncingOnClickListener. unbind clears the
 * fields, removes the button listener, and drops the target. A second unbind call throws.
 */
package com.brimebex.seller.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * The button is kept so that unbind can remove its listener.
     */
    private View checkDetailView;

    @UiThread
    public PayResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or has the wrong type. The string names the field
        // in that error.
        target.tvPayResultMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_money, "field 'tvPayResultMoney'", TextView.class);
        target.tvPayResultOrderid = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_orderid, "field 'tvPayResultOrderid'", TextView.class);
        target.tvPayResultPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_pay_way, "field 'tvPayResultPayWay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_pay_result_check_detail, "method 'onViewClicked'");
        checkDetailView = view;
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
        // This guards against a repeated unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPayResultMoney = null;
        target.tvPayResultOrderid = null;
        target.tvPayResultPayWay = null;

        checkDetailView.setOnClickListener(null);
        checkDetailView = null;

        this.target = null;
    }
}
