/*
 * Looks up the title, fee and description views of one fee list row, failing on a missing or
 * mistyped view. unbind nulls them, and calling it twice throws.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class JudiciaryFeeAdapter$ListViewHolder_ViewBinding<T extends JudiciaryFeeAdapter.ListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JudiciaryFeeAdapter$ListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvFee = null;
    target.tvDesc = null;

    this.target = null;
  }
}
