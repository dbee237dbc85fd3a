/*
 * Assigns MessageListFragment's recycler and refresh layout fields from views found by id in
 * source, and nulls them in unbind. Each lookup fails when the id is missing or the view's type
 * differs.
 */
package com.brimebex.seller.ui.main.message.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MessageListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rlvAftersales = Utils.findRequiredViewAsType(source, R.id.rlv_aftersales, "field 'rlvAftersales'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws here rather than
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlvAftersales = null;
        target.refreshLayout = null;

        this.target = null;
    }
}
