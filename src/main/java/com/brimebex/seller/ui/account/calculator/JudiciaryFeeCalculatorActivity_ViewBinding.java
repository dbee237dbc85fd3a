/*
 * Binds the activity's RecyclerView and title LinearLayout fields to views found by id under the
 * given root, failing if either is absent or of another type, and unbind sets both fields back to
 * null.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class JudiciaryFeeCalculatorActivity_ViewBinding<T extends JudiciaryFeeCalculatorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JudiciaryFeeCalculatorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_judiciary, "field 'mRv'", RecyclerView.class);
    target.lyTitle = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'lyTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.lyTitle = null;

    this.target = null;
  }
}
