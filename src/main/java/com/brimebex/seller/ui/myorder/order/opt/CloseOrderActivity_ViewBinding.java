/*
 * Binds CloseOrderActivity's views and clicks. It looks up the reason label, the detail input and
 * the submit button by id and stores each in the activity. It routes both the submit button and
 * the reason row to onViewClicked, which tells them apart by view id. unbind clears the fields and
 * both listeners, and a second call throws.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CloseOrderActivity_ViewBinding<T extends CloseOrderActivity> implements Unbinder {
    protected T target;

    private View viewSubmit;
    private View viewSelectReason;

    @UiThread
    public CloseOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCloseOrderReason = Utils.findRequiredViewAsType(source, R.id.tv_close_order_reason, "field 'tvCloseOrderReason'", TextView.class);
        target.edtCloseOrderReason = Utils.findRequiredViewAsType(source, R.id.edt_close_order_reason, "field 'edtCloseOrderReason'", TextInputEditText.class);
        // The submit view is fetched once, cast into the activity's field and kept here so that
        // unbind can remove its listener.
        viewSubmit = Utils.findRequiredView(source, R.id.tvbtn_close_submit, "field 'tvbtnCloseSubmit' and method 'onViewClicked'");
        target.tvbtnCloseSubmit = Utils.castView(viewSubmit, R.id.tvbtn_close_submit, "field 'tvbtnCloseSubmit'", TextView.class);
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);            }
        });
        // The reason row is only clickable; the activity has no field for it.
        viewSelectReason = Utils.findRequiredView(source, R.id.rly_close_order_select_reason, "method 'onViewClicked'");
        viewSelectReason.setOnClickListener(new DebouncingOnClickListener() {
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

        target.tvCloseOrderReason = null;
        target.edtCloseOrderReason = null;
        target.tvbtnCloseSubmit = null;

        // Detaching both listeners drops their references to target, so neither view keeps the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSelectReason.setOnClickListener(null);
        viewSelectReason = null;

        this.target = null;
    }
}
