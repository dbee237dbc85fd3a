/*
 * Assigns and clears the activity's left tab list: the constructor finds it by id under the given
 * view, and unbind nulls it.
 */
package com.brimebex.seller.ui.casecentre.overview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class MaterialOverviewActivity_ViewBinding<T extends MaterialOverviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialOverviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the id is missing or names a view that is not a RecyclerView.
    target.rlvLeft = Utils.findRequiredViewAsType(source, R.id.rlv_material_overview_left, "field 'rlvLeft'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvLeft = null;

    this.target = null;
  }
}
