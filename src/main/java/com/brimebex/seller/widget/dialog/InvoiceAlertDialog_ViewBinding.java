/*
 * Binds InvoiceAlertDialog's close label and content text by id, throwing if either view is
 * missing or is not a TextView, and clears both on unbind. The target is dropped last, so a
 * repeated unbind finds it null and throws.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class InvoiceAlertDialog_ViewBinding<T extends InvoiceAlertDialog> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceAlertDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDialogWithdrawAlertClose = Utils.findRequiredViewAsType(source, R.id.tv_dialog_withdraw_alert_close, "field 'tvDialogWithdrawAlertClose'", TextView.class);
        target.tvDialogInvoiceAlertContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_invoice_alert_content, "field 'tvDialogInvoiceAlertContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDialogWithdrawAlertClose = null;
        target.tvDialogInvoiceAlertContent = null;

        this.target = null;
    }
}
