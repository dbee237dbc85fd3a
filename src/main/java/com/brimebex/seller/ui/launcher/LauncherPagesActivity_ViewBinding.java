package com.brimebex.seller.ui.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * Butter Knife binding for LauncherPagesActivity: it finds the ViewPager and the indicator
 * RecyclerView in the source view and assigns them to the activity's fields. unbind nulls both
 * fields and then the target, so a later unbind call fails fast.
 */
public class LauncherPagesActivity_ViewBinding<T extends LauncherPagesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LauncherPagesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has a different view type, so a
    // layout change surfaces when the activity binds.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    target.rlvLauncherPagesIndicator = Utils.findRequiredViewAsType(source, R.id.rlv_launcher_pages_indicator, "field 'rlvLauncherPagesIndicator'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Prevents unbinding twice; target is set to null only after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.rlvLauncherPagesIndicator = null;

    this.target = null;
  }
}
