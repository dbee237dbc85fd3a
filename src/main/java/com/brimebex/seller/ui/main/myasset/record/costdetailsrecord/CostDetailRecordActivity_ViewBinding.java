/*
 * Binds the activity's RecyclerView field to the view with id rlv, and clears it on unbind. The
 * target is set to null after the first unbind, so a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.main.myasset.record.costdetailsrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CostDetailRecordActivity_ViewBinding<T extends CostDetailRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CostDetailRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlvlist = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlvlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvlist = null;

    this.target = null;
  }
}
