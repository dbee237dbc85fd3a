/*
 * Fills the activity's three input fields and its result view by id from an inflated view tree.
 * Lookups fail if a view is missing or has the wrong type. Both buttons route clicks through a
 * debouncing listener to the activity's onViewClicked, which tells them apart by view id. unbind
 * reverses all of this and drops the target, so a second unbind throws.
 */
package com.brimebex.seller.ui.account.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class InjuryCalculatorActivity_ViewBinding<T extends InjuryCalculatorActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept so that unbind can detach their listeners. The activity has no
   * fields for these buttons.
   */
  private View calculationView;

  private View clearView;

  @UiThread
  public InjuryCalculatorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edMonSalary = Utils.findRequiredViewAsType(source, R.id.ed_mon_salary, "field 'edMonSalary'", EditText.class);
    target.edCityMonSalary = Utils.findRequiredViewAsType(source, R.id.ed_city_mon_salary, "field 'edCityMonSalary'", EditText.class);
    target.edRatio = Utils.findRequiredViewAsType(source, R.id.ed_ratio, "field 'edRatio'", EditText.class);
    target.tvInjuryFee = Utils.findRequiredViewAsType(source, R.id.tv_injuryfee, "field 'tvInjuryFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calculation, "method 'onViewClicked'");
    calculationView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps, so one burst does not run the
    // calculation several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // Cleared bindings are marked by a null target, which this guard uses to reject a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edMonSalary = null;
    target.edCityMonSalary = null;
    target.edRatio = null;
    target.tvInjuryFee = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // anonymous listeners or, through them, the activity.
    calculationView.setOnClickListener(null);
    calculationView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
