/*
 * Wires SelectGroupActivity's views and click handlers to match its @BindView and @OnClick
 * annotations. The constructor looks up each required view in the source view and casts it into
 * the activity's field. It routes clicks on the toolbar-right and add-or-save views to
 * onViewClicked with the clicked view, which tells them apart by id. unbind reverses this by
 * nulling the fields and click listeners; it works once, and a second call throws
 * IllegalStateException.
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

public class SelectGroupActivity_ViewBinding<T extends SelectGroupActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener set in the constructor.
     */
    private View viewToolbarRight;

    private View viewAddGroupOrSave;

    @UiThread
    public SelectGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks this id, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
        target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        viewToolbarRight = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, so
        // both bound views share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlvGroupManage = Utils.findRequiredViewAsType(source, R.id.rlv_group_manage, "field 'rlvGroupManage'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_group_or_save, "field 'tvAddGroupOrSave' and method 'onViewClicked'");
        target.tvAddGroupOrSave = Utils.castView(view, R.id.tv_add_group_or_save, "field 'tvAddGroupOrSave'", TextView.class);
        viewAddGroupOrSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvToolbarRight = null;
        target.rlvGroupManage = null;
        target.refreshLayout = null;
        target.tvAddGroupOrSave = null;

        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewAddGroupOrSave.setOnClickListener(null);
        viewAddGroupOrSave = null;

        // Clearing target is what makes a repeat unbind throw.
        this.target = null;
    }
}
