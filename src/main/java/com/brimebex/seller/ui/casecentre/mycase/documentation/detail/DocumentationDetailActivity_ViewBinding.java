/*
 * Fills DocumentationDetailActivity's detail text view from its layout, and unbind clears that
 * reference again. unbind may run only once for each binding.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class DocumentationDetailActivity_ViewBinding<T extends DocumentationDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error quoting field 'tvDetail' if the layout has no view with this id or that
    // view is not a TextView.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_documentation_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetail = null;

    this.target = null;
  }
}
