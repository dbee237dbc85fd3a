/*
 * Connects SurveyFeeCalculatorActivity to its layout. Six views are looked up by id and stored in
 * the activity's fields, and five buttons get click listeners that all forward to onViewClicked,
 * which switches on the view id. The ids and field names here match the activity's @BindView and
 * @OnClick annotations. unbind nulls the fields, detaches the listeners and clears target, and it
 * throws if called a second time.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SurveyFeeCalculatorActivity_ViewBinding<T extends SurveyFeeCalculatorActivity> implements Unbinder {
  protected T target;

  /**
   * These button views are kept only so unbind can remove their listeners; none of the five is
   * stored in the activity.
   */
  private View viewCityType;

  private View viewCalculation;

  private View viewClear;

  private View viewSurveyFeesType;

  private View viewSurveyType;

  @UiThread
  public SurveyFeeCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, so a layout
    // change shows up here at bind time.
    target.tvCityType = Utils.findRequiredViewAsType(source, R.id.tv_city_type, "field 'tvCityType'", TextView.class);
    target.tvSurveyType = Utils.findRequiredViewAsType(source, R.id.tv_survey_type, "field 'tvSurveyType'", TextView.class);
    target.tvSurveyFessType = Utils.findRequiredViewAsType(source, R.id.tv_surveyfess_type, "field 'tvSurveyFessType'", TextView.class);
    // The field rvIncome is bound to the rl_income layout id, the row whose visibility decides
    // whether calculate reads an income.
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rvIncome'", RelativeLayout.class);
    target.edIncome = Utils.findRequiredViewAsType(source, R.id.ed_income, "field 'edIncome'", EditText.class);
    target.tvInjuryFee = Utils.findRequiredViewAsType(source, R.id.tv_injuryfee, "field 'tvInjuryFee'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.btn_city_type, "method 'onViewClicked'");
    viewCityType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_survey_type, "method 'onViewClicked'");
    viewSurveyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_surveyfees_type, "method 'onViewClicked'");
    viewSurveyFeesType = view;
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
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCityType = null;
    target.tvSurveyType = null;
    target.tvSurveyFessType = null;
    target.rvIncome = null;
    target.edIncome = null;
    target.tvInjuryFee = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds target.
    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewCityType.setOnClickListener(null);
    viewCityType = null;
    viewSurveyType.setOnClickListener(null);
    viewSurveyType = null;
    viewSurveyFeesType.setOnClickListener(null);
    viewSurveyFeesType = null;

    this.target = null;
  }
}
