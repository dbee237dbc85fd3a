/*
 * Binds ListDialog's RecyclerView by id into lvListDg, throwing if it is missing or of another
 * type, and clears it on unbind. A second unbind throws because the target is already null.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ListDialog_ViewBinding<T extends ListDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ListDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.lvListDg = Utils.findRequiredViewAsType(source, R.id.lv_list_dg, "field 'lvListDg'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvListDg = null;

        this.target = null;
    }
}
