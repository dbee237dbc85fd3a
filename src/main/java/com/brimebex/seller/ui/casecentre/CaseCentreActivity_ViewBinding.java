/*
 * Butter Knife-style binding that wires the activity's bottom navigation bar from the inflated
 * view and later clears it. The constructor looks the view up by id and casts it; unbind nulls the
 * field and the stored target, so a second unbind throws.
 */
package com.brimebex.seller.ui.casecentre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brimebex.seller.R;

public class CaseCentreActivity_ViewBinding<T extends CaseCentreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CaseCentreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it has a different type.
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bnb_case_centre, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomNavigationBar = null;

    this.target = null;
  }
}
