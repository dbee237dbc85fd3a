/*
 * Connects LawyerFeeCalculatorActivity's fields to views in a given root and routes their clicks.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * For the five clickable views it installs a DebouncingOnClickListener that calls onViewClicked,
 * and it keeps each such view so that unbind can detach the listener. unbind nulls every bound
 * field, removes the listeners and clears target, so it can run only once per binding.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LawyerFeeCalculatorActivity_ViewBinding<T extends LawyerFeeCalculatorActivity> implements Unbinder {
  protected T target;

  /**
   * The five stored views exist only so unbind can remove their click listeners. The calculate and
   * clear buttons have no field on the activity and are held only here.
   */
  private View btnSelectCityView;

  private View btnSelectTypeView;

  private View ivLawyerFeeOpenView;

  private View btnCalculationView;

  private View btnClearView;

  @UiThread
  public LawyerFeeCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method when the id is absent,
    // and castView fails when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_select_city, "field 'BtnSelectCity' and method 'onViewClicked'");
    target.BtnSelectCity = Utils.castView(view, R.id.btn_select_city, "field 'BtnSelectCity'", RelativeLayout.class);
    btnSelectCityView = view;
    // The debouncing listener drops further clicks until the first one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_type, "field 'BtnSelectType' and method 'onViewClicked'");
    target.BtnSelectType = Utils.castView(view, R.id.btn_select_type, "field 'BtnSelectType'", RelativeLayout.class);
    btnSelectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.flLawyerFeeOpen = Utils.findRequiredViewAsType(source, R.id.fl_laywer_fee_open, "field 'flLawyerFeeOpen'", RelativeLayout.class);
    // The toggle image is both a field and a click source, so it is found, cast and registered in
    // the same way as the selector buttons.
    view = Utils.findRequiredView(source, R.id.iv_lawyer_fee_isopen, "field 'ivLawyerFeeOpen' and method 'onViewClicked'");
    target.ivLawyerFeeOpen = Utils.castView(view, R.id.iv_lawyer_fee_isopen, "field 'ivLawyerFeeOpen'", ImageView.class);
    ivLawyerFeeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are looked up and cast in a single step.
    target.tvLawyerFeeHint = Utils.findRequiredViewAsType(source, R.id.tv_laywer_fee_hint, "field 'tvLawyerFeeHint'", TextView.class);
    target.lyLawyerFeeResult = Utils.findRequiredViewAsType(source, R.id.ly_lawyer_fee_result, "field 'lyLawyerFeeResult'", LinearLayout.class);
    target.tvLawyerFee = Utils.findRequiredViewAsType(source, R.id.tv_lawyerfee, "field 'tvLawyerFee'", TextView.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    target.edFee = Utils.findRequiredViewAsType(source, R.id.ed_fee, "field 'edFee'", EditText.class);
    target.lyagencyFees = Utils.findRequiredViewAsType(source, R.id.ly_agencyfees, "field 'lyagencyFees'", LinearLayout.class);
    target.edBaseMoney = Utils.findRequiredViewAsType(source, R.id.ed_base_money, "field 'edBaseMoney'", EditText.class);
    target.edFirstCaseFee = Utils.findRequiredViewAsType(source, R.id.ed_first_case_fee, "field 'edFirstCaseFee'", EditText.class);
    target.edFirstCaseRate = Utils.findRequiredViewAsType(source, R.id.ed_first_case_rate, "field 'edFirstCaseRate'", EditText.class);
    target.edSecondCaseFee = Utils.findRequiredViewAsType(source, R.id.ed_second_case_fee, "field 'edSecondCaseFee'", EditText.class);
    target.edSecondCaseRate = Utils.findRequiredViewAsType(source, R.id.ed_second_case_rate, "field 'edSecondCaseRate'", EditText.class);
    target.tvRateHint = Utils.findRequiredViewAsType(source, R.id.tv_rate_hint, "field 'tvRateHint'", TextView.class);
    target.tvJijianResult = Utils.findRequiredViewAsType(source, R.id.tv_jijian_result, "field 'tvJijianResult'", TextView.class);
    target.lyLawyerTime = Utils.findRequiredViewAsType(source, R.id.ly_lawyer_timing, "field 'lyLawyerTime'", LinearLayout.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edMoney'", EditText.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
    target.tvGivernmentGuide = Utils.findRequiredViewAsType(source, R.id.tv_government_guide_fee, "field 'tvGivernmentGuide'", TextView.class);
    // These two buttons are bound only for clicks, so the message passed names just the method.
    view = Utils.findRequiredView(source, R.id.btn_calculation, "method 'onViewClicked'");
    btnCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field is nulled so the activity drops its references to the views.
    target.BtnSelectCity = null;
    target.BtnSelectType = null;
    target.tvSelectCity = null;
    target.tvSelectType = null;
    target.flLawyerFeeOpen = null;
    target.ivLawyerFeeOpen = null;
    target.tvLawyerFeeHint = null;
    target.lyLawyerFeeResult = null;
    target.tvLawyerFee = null;
    target.rlFee = null;
    target.edFee = null;
    target.lyagencyFees = null;
    target.edBaseMoney = null;
    target.edFirstCaseFee = null;
    target.edFirstCaseRate = null;
    target.edSecondCaseFee = null;
    target.edSecondCaseRate = null;
    target.tvRateHint = null;
    target.tvJijianResult = null;
    target.lyLawyerTime = null;
    target.edMoney = null;
    target.edDay = null;
    target.tvGivernmentGuide = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    btnSelectCityView.setOnClickListener(null);
    btnSelectCityView = null;
    btnSelectTypeView.setOnClickListener(null);
    btnSelectTypeView = null;
    ivLawyerFeeOpenView.setOnClickListener(null);
    ivLawyerFeeOpenView = null;
    btnCalculationView.setOnClickListener(null);
    btnCalculationView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;

    // Clearing target last makes any later unbind call fail the null check at the top.
    this.target = null;
  }
}
