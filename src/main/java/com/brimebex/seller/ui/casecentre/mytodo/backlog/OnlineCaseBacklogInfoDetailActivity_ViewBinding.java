/*
 * Binds the detail activity's views with ButterKnife: the constructor finds tv_result in the given
 * source view and assigns it to the target's field, and unbind clears that field and the held
 * target.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogInfoDetailActivity_ViewBinding<T extends OnlineCaseBacklogInfoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogInfoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResult = null;

    this.target = null;
  }
}
