/*
 * Binds MyCaseDetailListFragment's refresh layout and RecyclerView to their views by id. The
 * constructor assigns both fields, and unbind nulls them again. Both views are required, so a
 * layout lacking either id fails at binding time.
 */
package com.brimebex.seller.ui.casecentre.mycase.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class MyCaseDetailListFragment_ViewBinding<T extends MyCaseDetailListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyCaseDetailListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout=Utils.findRequiredViewAsType(source,R.id.refreshLayout_item_case_centre,"field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlv=Utils.findRequiredViewAsType(source,R.id.rlv_item_case_centre,"field 'rlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind call throws, because the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.refreshLayout = null;
        target.rlv = null;

        this.target = null;
    }
}
