/*
 * Assigns AssetRecordActivity's list, refresh-layout and toolbar fields from an inflated view. The
 * constructor looks up each one by id in source as a required view of its type, and unbind sets
 * the same three fields back to null.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;
import com.brimebex.seller.widget.view.ToolbarSelector;

public class AssetRecordActivity_ViewBinding<T extends AssetRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssetRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvlist = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlvlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tbAssetRecord = Utils.findRequiredViewAsType(source, R.id.tb_asset_record, "field 'tbAssetRecord'", ToolbarSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null first, unbind works only once: a second call finds null and
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvlist = null;
    target.refreshLayout = null;
    target.tbAssetRecord = null;
  }
}
