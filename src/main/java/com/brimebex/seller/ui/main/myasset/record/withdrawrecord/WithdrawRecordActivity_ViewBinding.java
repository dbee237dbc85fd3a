/*
 * Connects WithdrawRecordActivity's selector, list and refresh layout fields to views found by id,
 * and unbind nulls them. Each lookup throws if the view is missing or has another type. A second
 * unbind throws because target is already null.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.ToolbarSelector;

public class WithdrawRecordActivity_ViewBinding<T extends WithdrawRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tbAssetRecord = Utils.findRequiredViewAsType(source, R.id.tb_asset_record, "field 'tbAssetRecord'", ToolbarSelector.class);
    target.rlvlist = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlvlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind these fields are null, so activity code running later must not touch them.
    target.tbAssetRecord = null;
    target.rlvlist = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
