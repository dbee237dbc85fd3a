/*
 * Looks up each annotated view of GroupServiceActivity in the inflated layout and stores it in the
 * matching field. It routes clicks on the toolbar, add and remove views to onViewClicked through
 * debouncing listeners, and unbind reverses all of this.
 */
package com.brimebex.seller.ui.myservice.manage.group.groupservice;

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

/**
 * Holds the activity until unbind so that its fields can be cleared there.
 */
public class GroupServiceActivity_ViewBinding<T extends GroupServiceActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewRemove;

  private View viewAddService;

  private View viewToolbarRight;

  @UiThread
  public GroupServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, and the message names the
    // field and method from this description; a mismatched layout therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing wrapper keeps rapid repeat taps from all reaching onViewClicked, which could
    // otherwise open the selection screen or send a removal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvGroupService = Utils.findRequiredViewAsType(source, R.id.rlv_group_service, "field 'rlvGroupService'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_groupservice_add_service, "field 'tvGroupserviceAddService' and method 'onViewClicked'");
    target.tvGroupserviceAddService = Utils.castView(view, R.id.tv_groupservice_add_service, "field 'tvGroupserviceAddService'", TextView.class);
    viewAddService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbGroupserviceAllpick = Utils.findRequiredViewAsType(source, R.id.cb_groupservice_allpick, "field 'cbGroupserviceAllpick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_groupservice_remove, "field 'tvGroupserviceRemove' and method 'onViewClicked'");
    target.tvGroupserviceRemove = Utils.castView(view, R.id.tv_groupservice_remove, "field 'tvGroupserviceRemove'", TextView.class);
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlyGroupserviceBatchManageMode = Utils.findRequiredViewAsType(source, R.id.rly_groupservice_batch_manage_mode, "field 'rlyGroupserviceBatchManageMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarRight = null;
    target.rlvGroupService = null;
    target.refreshLayout = null;
    target.tvGroupserviceAddService = null;
    target.cbGroupserviceAllpick = null;
    target.tvGroupserviceRemove = null;
    target.rlyGroupserviceBatchManageMode = null;

    // Removing the listeners stops these views from holding references back to the activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewAddService.setOnClickListener(null);
    viewAddService = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;

    this.target = null;
  }
}
