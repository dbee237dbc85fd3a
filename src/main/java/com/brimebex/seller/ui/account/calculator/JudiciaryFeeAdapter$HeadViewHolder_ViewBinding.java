/*
 * Looks up the six views of the fee list's header row: two type picker containers, their label
 * texts, and the calculate and clear buttons. Any missing or mistyped view makes the lookup fail.
 * No click handlers are attached here; the holder's own bindListeners does that. unbind nulls the
 * fields, and a second unbind throws.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class JudiciaryFeeAdapter$HeadViewHolder_ViewBinding<T extends JudiciaryFeeAdapter.HeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JudiciaryFeeAdapter$HeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.btnJudicaiaryType = Utils.findRequiredViewAsType(source, R.id.btn_judiciary_type, "field 'btnJudicaiaryType'", RelativeLayout.class);
    target.tvJudiciaryType = Utils.findRequiredViewAsType(source, R.id.tv_judiciary_type, "field 'tvJudiciaryType'", TextView.class);
    target.btnJudiciarySendType = Utils.findRequiredViewAsType(source, R.id.btn_judiciarysed_type, "field 'btnJudiciarySendType'", RelativeLayout.class);
    target.tvJudiciarysedType = Utils.findRequiredViewAsType(source, R.id.tv_judiciarysed_type, "field 'tvJudiciarysedType'", TextView.class);
    target.btnCalculation = Utils.findRequiredViewAsType(source, R.id.btn_calculation, "field 'btnCalculation'", AppCompatButton.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target shows the fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnJudicaiaryType = null;
    target.tvJudiciaryType = null;
    target.btnJudiciarySendType = null;
    target.tvJudiciarysedType = null;
    target.btnCalculation = null;
    target.btnClear = null;

    this.target = null;
  }
}
