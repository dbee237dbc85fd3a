/*
 * Binds the title, close icon and list views of BottomSelectorDialog by id from the inflated
 * layout into its package-private fields, and clears them again on unbind. Each lookup throws if
 * the id is missing or the view has another type, so the layout must contain all three.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class BottomSelectorDialog_ViewBinding<T extends BottomSelectorDialog> implements Unbinder {
    protected T target;

    @UiThread
    public BottomSelectorDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDialogSelectorTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_selector_title, "field 'tvDialogSelectorTitle'", TextView.class);
        target.ivDialogSelectorClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_selector_close, "field 'ivDialogSelectorClose'", ImageView.class);
        target.rlvDialogSelectorItems = Utils.findRequiredViewAsType(source, R.id.rlv_dialog_selector_items, "field 'rlvDialogSelectorItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDialogSelectorTitle = null;
        target.ivDialogSelectorClose = null;
        target.rlvDialogSelectorItems = null;

        this.target = null;
    }
}
