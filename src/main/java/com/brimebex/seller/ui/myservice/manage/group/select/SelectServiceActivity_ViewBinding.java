/*
 * Binds SelectServiceActivity's list, refresh layout and save label to its fields, and sends
 * clicks on the save label to onViewClicked, which takes no view because it handles only that one.
 * unbind nulls the fields, removes the click listener, and throws IllegalStateException if called
 * again.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class SelectServiceActivity_ViewBinding<T extends SelectServiceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewSelectServiceSave;

    @UiThread
    public SelectServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The list and refresh layout need no click handling, so findRequiredViewAsType looks each
        // up and casts it in one step.
        target.rlvSelectedService = Utils.findRequiredViewAsType(source, R.id.rlv_selected_service, "field 'rlvSelectedService'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_select_service_save, "field 'tvSelectServiceSave' and method 'onViewClicked'");
        target.tvSelectServiceSave = Utils.castView(view, R.id.tv_select_service_save, "field 'tvSelectServiceSave'", TextView.class);
        viewSelectServiceSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlvSelectedService = null;
        target.refreshLayout = null;
        target.tvSelectServiceSave = null;

        viewSelectServiceSave.setOnClickListener(null);
        viewSelectServiceSave = null;

        // Nulling target makes a second unbind call fail.
        this.target = null;
    }
}
