/*
 * Butter Knife binding for LauncherActivity: it assigns the root RelativeLayout from the source
 * view to the activity's field. unbind nulls that field and the target, so a second unbind throws.
 */
package com.brimebex.seller.ui.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LauncherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout, so a
    // layout mismatch fails at bind time.
    target.rlyLauncherRoot = Utils.findRequiredViewAsType(source, R.id.rly_launcher_root, "field 'rlyLauncherRoot'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlyLauncherRoot = null;

    this.target = null;
  }
}
