/*
 * Butter Knife binding for WarehouseActivity: the constructor finds each required view in the
 * source view, stores it in the activity's field and, for five of them, attaches a debouncing
 * click listener that calls onViewClicked. unbind reverses this by nulling the fields and removing
 * those listeners, and it can succeed only once per binding.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class WarehouseActivity_ViewBinding<T extends WarehouseActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131296855;

  private View view2131297964;

  private View view2131296984;

  private View view2131297984;

  private View view2131297965;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source, so the
   * layout must contain every listed id; the string arguments name the field and method for that
   * error message.
   */
  @UiThread
  public WarehouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    view2131296855 = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only looked up, cast to their type and stored.
    target.ivWarehouseToolbarDrop = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_toolbar_drop, "field 'ivWarehouseToolbarDrop'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lly_warehouse_batchshelves, "field 'llyWarehouseBatchshelves' and method 'onViewClicked'");
    target.llyWarehouseBatchshelves = Utils.castView(view, R.id.lly_warehouse_batchshelves, "field 'llyWarehouseBatchshelves'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWarehouseAllpick = Utils.findRequiredViewAsType(source, R.id.cb_warehouse_allpick, "field 'cbWarehouseAllpick'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_warehouse_batch_shelves, "field 'tvWarehouseOut' and method 'onViewClicked'");
    target.tvWarehouseOut = Utils.castView(view, R.id.tv_warehouse_batch_shelves, "field 'tvWarehouseOut'", TextView.class);
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlyWarehouseBatchManageMode = Utils.findRequiredViewAsType(source, R.id.rly_warehouse_batch_manage_mode, "field 'rlyWarehouseBatchManageMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    view2131297965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  /**
   * Clears the activity's fields first, then the stored listeners, then target; the null check on
   * target makes a second call throw instead of working on views that are already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToolbarBack = null;
    target.tvTitle = null;
    target.ivWarehouseToolbarDrop = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.llyWarehouseBatchshelves = null;
    target.cbWarehouseAllpick = null;
    target.tvWarehouseOut = null;
    target.rlyWarehouseBatchManageMode = null;
    target.tvToolbarRight = null;
    target.appbar = null;

    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297965.setOnClickListener(null);
    view2131297965 = null;

    this.target = null;
  }
}
