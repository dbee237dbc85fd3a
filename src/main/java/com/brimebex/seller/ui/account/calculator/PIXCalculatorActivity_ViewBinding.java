/*
 * Connects PIXCalculatorActivity to its inflated layout. The constructor looks up each view by
 * resource id under source, casts it to the expected widget type and stores it in the matching
 * target field. It also attaches click listeners to four buttons, all of which forward to
 * target.onViewClicked, and that method tells them apart by view id. The four clickable views are
 * kept in private fields so unbind can detach their listeners later. unbind reverses the work by
 * nulling every target field and listener and then clearing target, so it can run once per
 * binding; a second call throws IllegalStateException.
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

public class PIXCalculatorActivity_ViewBinding<T extends PIXCalculatorActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and later treats that null as the sign that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the income-type button only so unbind can remove its click listener; the three view
   * fields below follow the same pattern for their buttons.
   */
  private View viewIncomeType;

  private View viewBusinessHour;

  private View viewCalculation;

  private View viewClear;

  @UiThread
  public PIXCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is not present under source,
    // so a layout without this id fails here at bind time. The description string is the text
    // ButterKnife uses in that error.
    view = Utils.findRequiredView(source, R.id.btn_income_type, "field 'btnIncomeType' and method 'onViewClicked'");
    // The found view is cast to RelativeLayout; if the layout holds a different widget type, the
    // cast fails here with an error that names this field.
    target.btnIncomeType = Utils.castView(view, R.id.btn_income_type, "field 'btnIncomeType'", RelativeLayout.class);
    viewIncomeType = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call with the same missing-view and wrong-type checks.
    target.tvIncomeType = Utils.findRequiredViewAsType(source, R.id.tv_income_type, "field 'tvIncomeType'", TextView.class);
    target.lyPixReduceFee = Utils.findRequiredViewAsType(source, R.id.ly_pix_reduce_fee, "field 'lyPixReduceFee'", LinearLayout.class);
    target.tvPixReduceFee = Utils.findRequiredViewAsType(source, R.id.tv_pix_reduce_fee, "field 'tvPixReduceFee'", TextView.class);
    target.lyPixShouldPay = Utils.findRequiredViewAsType(source, R.id.ly_pix_should_pay, "field 'lyPixShouldPay'", LinearLayout.class);
    target.tvPixShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_pix_should_pay, "field 'tvPixShouldPay'", TextView.class);
    target.lyPixIncomeForMonth = Utils.findRequiredViewAsType(source, R.id.ly_pix_income_for_month, "field 'lyPixIncomeForMonth'", LinearLayout.class);
    target.tvPixIncomeForMonth = Utils.findRequiredViewAsType(source, R.id.tv_pix_income_for_month, "field 'tvPixIncomeForMonth'", TextView.class);
    target.lyPixShouldPayRate = Utils.findRequiredViewAsType(source, R.id.ly_pix_show_pay_rate, "field 'lyPixShouldPayRate'", LinearLayout.class);
    target.tvPixShouldPayRate = Utils.findRequiredViewAsType(source, R.id.tv_pix_show_pay_rate, "field 'tvPixShouldPayRate'", TextView.class);
    target.lyPixDeductFee = Utils.findRequiredViewAsType(source, R.id.ly_pix_deduct_fee, "field 'lyPixDeductFee'", LinearLayout.class);
    target.tvPixDeductFee = Utils.findRequiredViewAsType(source, R.id.tv_pix_deduct_fee, "field 'tvPixDeductFee'", TextView.class);
    target.lyPixPay = Utils.findRequiredViewAsType(source, R.id.ly_pix_pay, "field 'lyPixPay'", LinearLayout.class);
    target.tvPixPay = Utils.findRequiredViewAsType(source, R.id.tv_pix_pay, "field 'tvPixPay'", TextView.class);
    target.lyPixIncome = Utils.findRequiredViewAsType(source, R.id.ly_pix_income, "field 'lyPixIncome'", LinearLayout.class);
    target.tvPixIncome = Utils.findRequiredViewAsType(source, R.id.tv_pix_income, "field 'tvPixIncome'", TextView.class);
    target.lyPixIncomeBefore = Utils.findRequiredViewAsType(source, R.id.ly_pix_income_before, "field 'lyPixIncomeBefore'", LinearLayout.class);
    target.tvPixIncomeBefore = Utils.findRequiredViewAsType(source, R.id.tv_pix_income_before, "field 'tvPixIncomeBefore'", TextView.class);
    target.lyPixIncomeAfter = Utils.findRequiredViewAsType(source, R.id.ly_pix_income_after, "field 'lyPixIncomeAfter'", LinearLayout.class);
    target.tvPixIncomeAfter = Utils.findRequiredViewAsType(source, R.id.tv_pix_income_after, "field 'tvPixIncomeAfter'", TextView.class);
    target.lyPay = Utils.findRequiredViewAsType(source, R.id.ly_pay, "field 'lyPay'", LinearLayout.class);
    target.rlPayBeforeFee = Utils.findRequiredViewAsType(source, R.id.rl_pay_before_fee, "field 'rlPayBeforeFee'", RelativeLayout.class);
    target.edPayBeforeFee = Utils.findRequiredViewAsType(source, R.id.ed_pay_before_fee, "field 'edPayBeforeFee'", EditText.class);
    target.rlRayAfterFee = Utils.findRequiredViewAsType(source, R.id.rl_pay_after_fee, "field 'rlRayAfterFee'", RelativeLayout.class);
    target.edPayAfterFee = Utils.findRequiredViewAsType(source, R.id.ed_pay_after_fee, "field 'edPayAfterFee'", EditText.class);
    target.edInsuranceFee = Utils.findRequiredViewAsType(source, R.id.ed_insurance_fee, "field 'edInsuranceFee'", EditText.class);
    target.rlYearEndAwards = Utils.findRequiredViewAsType(source, R.id.rl_yearend_awards, "field 'rlYearEndAwards'", RelativeLayout.class);
    target.edYearEndAwards = Utils.findRequiredViewAsType(source, R.id.ed_yearend_awards, "field 'edYearEndAwards'", EditText.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rlIncome'", RelativeLayout.class);
    target.edIncome = Utils.findRequiredViewAsType(source, R.id.ed_income, "field 'edIncome'", EditText.class);
    // The business-hour button, like the income-type button, is both a stored field and a click
    // source, so its view is also kept in viewBusinessHour for unbind.
    view = Utils.findRequiredView(source, R.id.btn_business_hour, "field 'btnBusinessHour' and method 'onViewClicked'");
    target.btnBusinessHour = Utils.castView(view, R.id.btn_business_hour, "field 'btnBusinessHour'", RelativeLayout.class);
    viewBusinessHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBusinessHour = Utils.findRequiredViewAsType(source, R.id.tv_business_hour, "field 'tvBusinessHour'", TextView.class);
    // The calculation and clear buttons are only click sources and no target field receives them,
    // so the description names just the method.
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
    // A null target means unbind already ran. Throwing here keeps the code below from
    // dereferencing listener fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the activity's references to this view hierarchy; any activity
    // code that reads these fields after unbind sees null.
    target.btnIncomeType = null;
    target.tvIncomeType = null;
    target.lyPixReduceFee = null;
    target.tvPixReduceFee = null;
    target.lyPixShouldPay = null;
    target.tvPixShouldPay = null;
    target.lyPixIncomeForMonth = null;
    target.tvPixIncomeForMonth = null;
    target.lyPixShouldPayRate = null;
    target.tvPixShouldPayRate = null;
    target.lyPixDeductFee = null;
    target.tvPixDeductFee = null;
    target.lyPixPay = null;
    target.tvPixPay = null;
    target.lyPixIncome = null;
    target.tvPixIncome = null;
    target.lyPixIncomeBefore = null;
    target.tvPixIncomeBefore = null;
    target.lyPixIncomeAfter = null;
    target.tvPixIncomeAfter = null;
    target.lyPay = null;
    target.rlPayBeforeFee = null;
    target.edPayBeforeFee = null;
    target.rlRayAfterFee = null;
    target.edPayAfterFee = null;
    target.edInsuranceFee = null;
    target.rlYearEndAwards = null;
    target.edYearEndAwards = null;
    target.rlIncome = null;
    target.edIncome = null;
    target.btnBusinessHour = null;
    target.tvBusinessHour = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener captures target and would otherwise keep the activity reachable from the views.
    viewIncomeType.setOnClickListener(null);
    viewIncomeType = null;
    viewBusinessHour.setOnClickListener(null);
    viewBusinessHour = null;
    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewClear.setOnClickListener(null);
    viewClear = null;

    // Clearing target last marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
