/*
 * Assigns AssetRecordDetailActivity's type text, amount text and detail-list fields from an
 * inflated view. The constructor looks up each one by id in source as a required view of its type,
 * so a layout lacking one of these ids fails at bind time. unbind clears those fields and the
 * target.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AssetRecordDetailActivity_ViewBinding<T extends AssetRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AssetRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAssetRecordDetailType = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_type, "field 'tvAssetRecordDetailType'", TextView.class);
    target.tvAssetRecordDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_price, "field 'tvAssetRecordDetailPrice'", TextView.class);
    target.rlvAssetRecordDetail = Utils.findRequiredViewAsType(source, R.id.rlv_asset_record_detail, "field 'rlvAssetRecordDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so the bindings
    // are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetRecordDetailType = null;
    target.tvAssetRecordDetailPrice = null;
    target.rlvAssetRecordDetail = null;
  }
}
