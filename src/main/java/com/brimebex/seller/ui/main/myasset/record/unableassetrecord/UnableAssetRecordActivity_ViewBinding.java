/*
 * Connects the activity's two view fields to views in the inflated layout by id when constructed,
 * and sets them back to null in unbind.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class UnableAssetRecordActivity_ViewBinding<T extends UnableAssetRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UnableAssetRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned directly, so they must stay non-private in the activity.
    target.rlvlist = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlvlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvlist = null;
    target.refreshLayout = null;
  }
}
