/*
 * Binds the fragment's five view fields by id and routes clicks on the type, calculation and clear
 * buttons to onViewClicked, which switches on the clicked view's id. The three button views are
 * kept so that unbind can detach their listeners as well as null the fields.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawsuitFeeApplyFragment_ViewBinding<T extends LawsuitFeeApplyFragment> implements Unbinder {
  protected T target;

  private View viewSuitType;

  private View viewCalculation;

  private View viewClear;

  @UiThread
  public LawsuitFeeApplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The type button is both a field and a click target, so it is found once and then cast; a
    // missing or mistyped view throws with the given description.
    view = Utils.findRequiredView(source, R.id.btn_suit_type, "field 'btnSuitType' and method 'onViewClicked'");
    target.btnSuitType = Utils.castView(view, R.id.btn_suit_type, "field 'btnSuitType'", RelativeLayout.class);
    viewSuitType = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuitType = Utils.findRequiredViewAsType(source, R.id.tv_suit_type, "field 'tvSuitType'", TextView.class);
    target.edSuitFee = Utils.findRequiredViewAsType(source, R.id.ed_suit_fee, "field 'edSuitFee'", EditText.class);
    target.lySuitResult = Utils.findRequiredViewAsType(source, R.id.ly_suit_result, "field 'lySuitResult'", LinearLayout.class);
    target.tvSuitResult = Utils.findRequiredViewAsType(source, R.id.tv_suit_result, "field 'tvSuitResult'", TextView.class);
    // The calculation and clear buttons have no field and are kept only so their listeners can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "method 'onViewClicked'");
    viewCalculation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSuitType = null;
    target.tvSuitType = null;
    target.edSuitFee = null;
    target.lySuitResult = null;
    target.tvSuitResult = null;

    // Removing the listeners stops the buttons from holding a reference to the target through the
    // anonymous classes.
    viewSuitType.setOnClickListener(null);
    viewSuitType = null;
    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewClear.setOnClickListener(null);
    viewClear = null;

    this.target = null;
  }
}
