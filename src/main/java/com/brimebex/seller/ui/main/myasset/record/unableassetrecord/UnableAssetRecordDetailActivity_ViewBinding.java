/*
 * Connects the detail activity's four view fields to views in its layout by id, and sets them back
 * to null on unbind.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class UnableAssetRecordDetailActivity_ViewBinding<T extends UnableAssetRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnableAssetRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field it fills and is the required kind, so the layout must contain
    // every one of these ids.
    target.tvAssetRecordDetailType = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_type, "field 'tvAssetRecordDetailType'", TextView.class);
    target.tvAssetRecordDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_price, "field 'tvAssetRecordDetailPrice'", TextView.class);
    target.rlvAssetRecordDetail = Utils.findRequiredViewAsType(source, R.id.rlv_asset_record_detail, "field 'rlvAssetRecordDetail'", RecyclerView.class);
    // The view with id lly_withdraw_detail_tips fills llyUnableAssetRecordDetail, which
    // showUnableAssetDetail makes visible.
    target.llyUnableAssetRecordDetail = Utils.findRequiredViewAsType(source, R.id.lly_withdraw_detail_tips, "field 'llyUnableAssetRecordDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException; target is nulled before the fields, so this
    // check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetRecordDetailType = null;
    target.tvAssetRecordDetailPrice = null;
    target.rlvAssetRecordDetail = null;
    target.llyUnableAssetRecordDetail = null;
  }
}
