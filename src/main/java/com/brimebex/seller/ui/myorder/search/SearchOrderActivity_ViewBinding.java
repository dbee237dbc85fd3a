/*
 * Connects SearchOrderActivity's annotated fields to views found under the given source view. It
 * sends clicks on the back icon and the right-hand toolbar text to onViewClicked, which tells them
 * apart by view id. Each required lookup throws if the view is absent or has the wrong type, with
 * a message naming the field. unbind undoes all of this: it nulls the fields, detaches both click
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.myorder.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class SearchOrderActivity_ViewBinding<T extends SearchOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners after the target's fields have been
     * nulled.
     */
    private View toolbarBackView;
    private View toolbarRightView;

    @UiThread
    public SearchOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
        target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
        toolbarBackView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edt_search_input, "field 'edtSearchInput'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
        target.rlvOrderlist = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlvOrderlist'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivToolbarBack = null;
        target.edtSearchInput = null;
        target.tvToolbarRight = null;
        target.rlvSearchHistory = null;
        target.rlvOrderlist = null;
        target.refreshLayout = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        this.target = null;
    }
}
