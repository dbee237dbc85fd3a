/*
 * Wires TrafficCalculatorActivity's layout to the activity. The constructor looks up each required
 * view in source by resource id and stores twenty-one of them in the target's fields. It also
 * routes clicks on seven views to the single target.onViewClicked handler, which tells them apart
 * by the View passed in. Each clicked view is also kept in a private field of this binding, so
 * unbind can detach its listener. unbind may run once, after the constructor, and clears both the
 * target's fields and the listeners.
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

public class TrafficCalculatorActivity_ViewBinding<T extends TrafficCalculatorActivity> implements Unbinder {
  /**
   * Null only after unbind; unbind relies on this to reject a second call.
   */
  protected T target;

  /**
   * Clicked views are held here only so unbind can remove their listeners; five of the seven have
   * no field on the target at all.
   */
  private View viewTrafficLevel;

  private View viewTrafficLevel2;

  private View viewCalculation;

  private View viewClear;

  private View viewTrafficType;

  private View viewTrafficCity;

  private View viewVictimId;

  /**
   * Must run on the UI thread. A missing id makes Utils.findRequiredView throw, and a view of the
   * wrong class makes the cast throw. The quoted description ends up in the exception message. So
   * a layout that drops or retypes an id fails here, not later through a null field.
   */
  @UiThread
  public TrafficCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found and cast in two steps because the same view both fills a target field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_traffic_level, "field 'btnTrafficLevel' and method 'onViewClicked'");
    target.btnTrafficLevel = Utils.castView(view, R.id.btn_traffic_level, "field 'btnTrafficLevel'", RelativeLayout.class);
    viewTrafficLevel = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_traffic_level2, "field 'btnTrafficLevel2' and method 'onViewClicked'");
    target.btnTrafficLevel2 = Utils.castView(view, R.id.btn_traffic_level2, "field 'btnTrafficLevel2'", RelativeLayout.class);
    viewTrafficLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one call and are never stored in this
    // binding.
    target.rlVictimAge = Utils.findRequiredViewAsType(source, R.id.rl_victim_age, "field 'rlVictimAge'", RelativeLayout.class);
    target.rlHeadlthCosts = Utils.findRequiredViewAsType(source, R.id.rl_health_costs, "field 'rlHeadlthCosts'", RelativeLayout.class);
    target.rlMonthlyPay = Utils.findRequiredViewAsType(source, R.id.rl_monthly_pay, "field 'rlMonthlyPay'", RelativeLayout.class);
    target.rlDelayDays = Utils.findRequiredViewAsType(source, R.id.rl_delay_days, "field 'rlDelayDays'", RelativeLayout.class);
    target.rlPeople = Utils.findRequiredViewAsType(source, R.id.rl_people, "field 'rlPeople'", RelativeLayout.class);
    target.tvTrafficType = Utils.findRequiredViewAsType(source, R.id.tv_traffic_type, "field 'tvTrafficType'", TextView.class);
    target.tvTrafficLevel = Utils.findRequiredViewAsType(source, R.id.tv_traffic_level, "field 'tvTrafficLevel'", TextView.class);
    target.tvTrafficLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_traffic_level2, "field 'tvTrafficLevel2'", TextView.class);
    target.edVictimAge = Utils.findRequiredViewAsType(source, R.id.ed_victim_age, "field 'edVictimAge'", EditText.class);
    target.tvTrafficCity = Utils.findRequiredViewAsType(source, R.id.tv_traffic_city, "field 'tvTrafficCity'", TextView.class);
    target.tvVictimID = Utils.findRequiredViewAsType(source, R.id.tv_victim_id, "field 'tvVictimID'", TextView.class);
    target.edHealthCosts = Utils.findRequiredViewAsType(source, R.id.ed_health_costs, "field 'edHealthCosts'", EditText.class);
    target.edMonthlyPay = Utils.findRequiredViewAsType(source, R.id.ed_monthly_pay, "field 'edMonthlyPay'", EditText.class);
    target.edDelayDays = Utils.findRequiredViewAsType(source, R.id.ed_delay_days, "field 'edDelayDays'", EditText.class);
    target.edPeople = Utils.findRequiredViewAsType(source, R.id.ed_people, "field 'edPeople'", EditText.class);
    target.tvMedicalFee = Utils.findRequiredViewAsType(source, R.id.tv_medicalfee, "field 'tvMedicalFee'", TextView.class);
    target.tvDelayFee = Utils.findRequiredViewAsType(source, R.id.tv_delayfee, "field 'tvDelayFee'", TextView.class);
    target.tvCompensationfee = Utils.findRequiredViewAsType(source, R.id.tv_compensationfee, "field 'tvCompensationfee'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tvTotalAmount'", TextView.class);
    // These five buttons only get a listener; the description names the method because the target
    // has no field for them.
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
    view = Utils.findRequiredView(source, R.id.btn_traffic_type, "method 'onViewClicked'");
    viewTrafficType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_traffic_city, "method 'onViewClicked'");
    viewTrafficCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_victim_id, "method 'onViewClicked'");
    viewVictimId = view;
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
    // Copied to a local so the null check and the clearing below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that touches these fields sees null, so it must not run
    // past unbind.
    target.btnTrafficLevel = null;
    target.btnTrafficLevel2 = null;
    target.rlVictimAge = null;
    target.rlHeadlthCosts = null;
    target.rlMonthlyPay = null;
    target.rlDelayDays = null;
    target.rlPeople = null;
    target.tvTrafficType = null;
    target.tvTrafficLevel = null;
    target.tvTrafficLevel2 = null;
    target.edVictimAge = null;
    target.tvTrafficCity = null;
    target.tvVictimID = null;
    target.edHealthCosts = null;
    target.edMonthlyPay = null;
    target.edDelayDays = null;
    target.edPeople = null;
    target.tvMedicalFee = null;
    target.tvDelayFee = null;
    target.tvCompensationfee = null;
    target.tvTotalAmount = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped.
    viewTrafficLevel.setOnClickListener(null);
    viewTrafficLevel = null;
    viewTrafficLevel2.setOnClickListener(null);
    viewTrafficLevel2 = null;
    viewCalculation.setOnClickListener(null);
    viewCalculation = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewTrafficType.setOnClickListener(null);
    viewTrafficType = null;
    viewTrafficCity.setOnClickListener(null);
    viewTrafficCity = null;
    viewVictimId.setOnClickListener(null);
    viewVictimId = null;

    // Cleared last; this is the state the check at the top uses to detect a repeated unbind.
    this.target = null;
  }
}
