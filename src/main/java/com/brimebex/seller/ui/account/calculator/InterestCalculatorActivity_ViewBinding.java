/*
 * Connects the interest activity's three input fields, two result labels and calculate button to
 * views found by id, and fails if any is missing or has the wrong type. Both buttons forward
 * clicks through a debouncing listener to the activity's onViewClicked, which decides by view id.
 * unbind nulls the activity's fields, removes both listeners and drops the target, after which
 * another unbind throws.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class InterestCalculatorActivity_ViewBinding<T extends InterestCalculatorActivity> implements Unbinder {
  protected T target;

  private View calculationView;

  private View clearView;

  @UiThread
  public InterestCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.ed_amount, "field 'editAmount'", EditText.class);
    target.editRate = Utils.findRequiredViewAsType(source, R.id.ed_rate, "field 'editRate'", EditText.class);
    target.editDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'editDay'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalAmount'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    // A single lookup serves both the button field and its click handler. castView then narrows
    // the same view to AppCompatButton for the field.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "field 'btnCalculation' and method 'onViewClicked'");
    target.btnCalculation = Utils.castView(view, R.id.btn_calculation, "field 'btnCalculation'", AppCompatButton.class);
    // Kept separately so that unbind can still remove the listener after the activity's field is
    // cleared.
    calculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The clear button has no field in the activity, so it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    clearView = view;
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
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editAmount = null;
    target.editRate = null;
    target.editDay = null;
    target.tvTotalAmount = null;
    target.tvInterest = null;
    target.btnCalculation = null;

    // Detaching the listeners ends their reference to the activity held through the anonymous
    // classes.
    calculationView.setOnClickListener(null);
    calculationView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
