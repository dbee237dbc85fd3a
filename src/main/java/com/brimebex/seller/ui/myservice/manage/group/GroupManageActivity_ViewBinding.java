/*
 * Connects GroupManageActivity's annotated fields to views found by id in the source view, and
 * sends clicks on the add, delete and toolbar-right views to onViewClicked. Butter Knife's Utils
 * helpers throw when a required view is missing or has the wrong type. The three clickable views
 * are kept so unbind can detach their listeners. unbind clears the target's fields and listeners,
 * and calling it a second time throws IllegalStateException.
 */
package com.brimebex.seller.ui.myservice.manage.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class GroupManageActivity_ViewBinding<T extends GroupManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131297965;

  private View view2131297653;

  private View view2131297403;

  @UiThread
  public GroupManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlvGroupManage = Utils.findRequiredViewAsType(source, R.id.rlv_group_manage, "field 'rlvGroupManage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_group_or_save, "field 'tvAddGroupOrSave' and method 'onViewClicked'");
    target.tvAddGroupOrSave = Utils.castView(view, R.id.tv_add_group_or_save, "field 'tvAddGroupOrSave'", TextView.class);
    view2131297965 = view;
    // The debouncing listener stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbGroupManageAllpick = Utils.findRequiredViewAsType(source, R.id.cb_group_manage_allpick, "field 'cbGroupManageAllpick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_gruop_manage_del, "field 'tvGruopManageDel' and method 'onViewClicked'");
    target.tvGruopManageDel = Utils.castView(view, R.id.tv_gruop_manage_del, "field 'tvGruopManageDel'", TextView.class);
    view2131297653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlyGroupManageBatchManageMode = Utils.findRequiredViewAsType(source, R.id.rly_group_manage_batch_manage_mode, "field 'rlyGroupManageBatchManageMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131297403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views gets null fields.
    target.rlvGroupManage = null;
    target.refreshLayout = null;
    target.tvAddGroupOrSave = null;
    target.cbGroupManageAllpick = null;
    target.tvGruopManageDel = null;
    target.rlyGroupManageBatchManageMode = null;
    target.tvToolbarRight = null;

    // Each listener captures target, so it is removed so that the views no longer hold a reference
    // to the activity.
    view2131297965.setOnClickListener(null);
    view2131297965 = null;
    view2131297653.setOnClickListener(null);
    view2131297653 = null;
    view2131297403.setOnClickListener(null);
    view2131297403 = null;
  }
}
