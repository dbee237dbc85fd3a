/*
 * Butter Knife binder that fills AboutActivity's two TextView fields from the inflated layout and
 * clears them again on unbind.
 */
package com.brimebex.seller.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view id is missing from the layout or has the wrong
    // type, so a layout change fails at bind time rather than later.
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
    target.tvAboutTel = Utils.findRequiredViewAsType(source, R.id.tv_about_tel, "field 'tvAboutTel'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAboutVersion = null;
    target.tvAboutTel = null;

    this.target = null;
  }
}
