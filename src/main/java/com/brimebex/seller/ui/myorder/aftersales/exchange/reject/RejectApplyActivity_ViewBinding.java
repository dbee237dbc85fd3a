/*
 * Binds the remark field and the reject button of RejectApplyActivity from the given root view,
 * and sends button clicks to onViewClicked. unbind clears both fields, removes the listener and
 * marks the binding as used, so a second call throws.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.reject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class RejectApplyActivity_ViewBinding<T extends RejectApplyActivity> implements Unbinder {
    protected T target;

    private View viewBtnReject;

    @UiThread
    public RejectApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.edtRejectApplyName = Utils.findRequiredViewAsType(source, R.id.edt_reject_apply_name, "field 'edtRejectApplyName'", TextInputEditText.class);
        View view;
        // A single lookup serves both the field and the click handler; the label names both in the
        // error that is thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
        target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", AppCompatButton.class);
        // The button view is kept so that unbind can detach the listener without a new lookup.
        viewBtnReject = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which guards
        // against double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtRejectApplyName = null;
        target.btnReject = null;

        // Removing the listener stops late clicks from reaching an activity that has been unbound.
        viewBtnReject.setOnClickListener(null);
        viewBtnReject = null;

        this.target = null;
    }
}
