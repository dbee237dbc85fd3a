/*
 * Copies ViewDialog's root frame from the inflated layout when constructed and clears it on
 * unbind, which throws if called a second time.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ViewDialog_ViewBinding<T extends ViewDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ViewDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or that view is not a FrameLayout.
    target.flRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'flRootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flRootView = null;

    this.target = null;
  }
}
