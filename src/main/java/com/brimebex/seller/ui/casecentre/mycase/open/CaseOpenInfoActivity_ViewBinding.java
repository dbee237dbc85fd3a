/*
 * Binds CaseOpenInfoActivity's toolbar text, RecyclerView and add button by id, and routes clicks
 * on the toolbar text and the add button to onViewClicked, which tells them apart by view id. It
 * keeps its own references to the two clickable views so that unbind can clear their listeners
 * after nulling the activity's fields.
 */
package com.brimebex.seller.ui.casecentre.mycase.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CaseOpenInfoActivity_ViewBinding<T extends CaseOpenInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The binding holds these references so unbind can remove the click listeners even after the
     * activity's fields are nulled.
     */
    private View viewToolbarRight;
    private View viewAddOpenInfo;

    @UiThread
    public CaseOpenInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewToolbarRight = view;
        // DebouncingOnClickListener wraps the call, and both clickable views share the same
        // onViewClicked handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCaseOpenInfo = Utils.findRequiredViewAsType(source, R.id.rv_case_open_info, "field 'rvCaseOpenInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_open_info, "field 'btnAddOpenInfo' and method 'onViewClicked'");
        target.btnAddOpenInfo = Utils.castView(view, R.id.tv_add_open_info, "field 'btnAddOpenInfo'", TextView.class);
        viewAddOpenInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvToolbarRight = null;
        target.rvCaseOpenInfo = null;
        target.btnAddOpenInfo = null;

        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewAddOpenInfo.setOnClickListener(null);
        viewAddOpenInfo = null;

        this.target = null;
    }
}
