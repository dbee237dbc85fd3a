/*
 * Connects WithdrawDetailActivity's five view fields to views found by id in the given root, and
 * unbind clears them again. The constructor must run before the activity's setUpViews touches the
 * fields. unbind may run only once, since it nulls target and a second call throws.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WithdrawDetailActivity_ViewBinding<T extends WithdrawDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must contain all five views.
    target.tvAssetRecordDetailType = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_type, "field 'tvAssetRecordDetailType'", TextView.class);
    target.tvAssetRecordDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_record_detail_price, "field 'tvAssetRecordDetailPrice'", TextView.class);
    target.rlvAssetRecordDetail = Utils.findRequiredViewAsType(source, R.id.rlv_asset_record_detail, "field 'rlvAssetRecordDetail'", RecyclerView.class);
    target.llyWithdrawDetailTips = Utils.findRequiredViewAsType(source, R.id.lly_withdraw_detail_tips, "field 'llyWithdrawDetailTips'", LinearLayout.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAssetRecordDetailType = null;
    target.tvAssetRecordDetailPrice = null;
    target.rlvAssetRecordDetail = null;
    target.llyWithdrawDetailTips = null;
    target.tvToolbarRight = null;

    this.target = null;
  }
}
