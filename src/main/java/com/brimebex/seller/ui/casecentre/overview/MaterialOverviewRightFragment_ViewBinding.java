/*
 * Fills and clears the fragment's file list field: the constructor finds the RecyclerView by id
 * under the given view, and unbind nulls it.
 */
package com.brimebex.seller.ui.casecentre.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class MaterialOverviewRightFragment_ViewBinding<T extends MaterialOverviewRightFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialOverviewRightFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the id is absent or is not a RecyclerView.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_material_overview_right, "field 'rlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;

    this.target = null;
  }
}
