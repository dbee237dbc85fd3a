/*
 * Looks up the activity's toolbar-right text view and its invoice type selector by id in the given
 * root view and assigns them to the @BindView fields; unbind nulls them again. A missing or
 * mistyped view makes the constructor throw.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;

/**
 * <p>Title:InvoiceApplyActivity_ViewBinding </p>
 *
 */
public class InvoiceApplyActivity_ViewBinding<T extends InvoiceApplyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InvoiceApplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.gsrlvInvoiceType = Utils.findRequiredViewAsType(source, R.id.gsrlv_invoice_type, "field 'gsrlvInvoiceType'", GroupSelectorRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvToolbarRight = null;
        target.gsrlvInvoiceType = null;

        this.target = null;
    }
}
