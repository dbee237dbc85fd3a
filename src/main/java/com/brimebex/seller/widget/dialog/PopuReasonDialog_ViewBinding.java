/*
 * Binds PopuReasonDialog's reason list view from a given root view and clears it in unbind; a
 * second unbind throws because the target is already null.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class PopuReasonDialog_ViewBinding<T extends PopuReasonDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PopuReasonDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a RecyclerView.
    target.rlvPopu = Utils.findRequiredViewAsType(source, R.id.rlv_popu, "field 'rlvPopu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvPopu = null;

    this.target = null;
  }
}
