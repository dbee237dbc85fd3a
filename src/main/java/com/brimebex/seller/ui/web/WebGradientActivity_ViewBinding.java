/*
 * Sets WebGradientActivity's wvWebGradient from the view with id wv_web_gradient under source,
 * failing with the field name if that view is missing or is not a WebView. unbind() nulls that
 * field and then target, so a second call throws IllegalStateException.
 */
package com.brimebex.seller.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class WebGradientActivity_ViewBinding<T extends WebGradientActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebGradientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wvWebGradient = Utils.findRequiredViewAsType(source, R.id.wv_web_gradient, "field 'wvWebGradient'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wvWebGradient = null;

    this.target = null;
  }
}
