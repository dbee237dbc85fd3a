/*
 * Binds the collection-plan screen's views from a layout root onto fields of the given activity,
 * and sends clicks on three views to its onViewClick. Every lookup is required, so the constructor
 * fails when an id is missing from source or names a view of another type. The views that get
 * listeners are kept in fields so that unbind can detach them. unbind also clears the activity's
 * view fields and then the target, so a second call throws.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.collectionplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CollectionPlanActivity_ViewBinding<T extends CollectionPlanActivity> implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, and a repeat unbind is
   * detected by that null.
   */
  protected T target;

  /**
   * The three views with click listeners (this one, addView and submitView) are kept only so
   * unbind can remove their listeners.
   */
  private View wayView;

  private View addView;

  private View submitView;

  @UiThread
  public CollectionPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The way view is both a TextView field on the target and a click target, so it is looked up
    // once and then cast. The description string names both uses in the error raised if it is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_collection_plan_way, "field 'tvWay' and method 'onViewClick'");
    target.tvWay = Utils.castView(view, R.id.tv_collection_plan_way, "field 'tvWay'", TextView.class);
    wayView = view;
    // Every listener here forwards to the same onViewClick, so the activity tells the clicks apart
    // by view id. DebouncingOnClickListener drops a second click that arrives before the first
    // one's reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llStyle1 = Utils.findRequiredViewAsType(source, R.id.ll_collection_plan_style1, "field 'llStyle1'", LinearLayout.class);
    target.edtStyle1Percent = Utils.findRequiredViewAsType(source, R.id.edt_collection_plan_style1_percent, "field 'edtStyle1Percent'", EditText.class);
    target.tvStyle1Price = Utils.findRequiredViewAsType(source, R.id.tv_collection_plan_style1_price, "field 'tvStyle1Price'", TextView.class);
    target.llStyle2 = Utils.findRequiredViewAsType(source, R.id.ll_collection_plan_style2, "field 'llStyle2'", LinearLayout.class);
    target.llStyle2RiskAll = Utils.findRequiredViewAsType(source, R.id.ll_collection_plan_style2_risk_all, "field 'llStyle2RiskAll'", LinearLayout.class);
    target.llStyle2RiskHalf = Utils.findRequiredViewAsType(source, R.id.ll_collection_plan_style2_risk_half, "field 'llStyle2RiskHalf'", LinearLayout.class);
    target.rgRick = Utils.findRequiredViewAsType(source, R.id.rg_collection_plan_rick, "field 'rgRick'", RadioGroup.class);
    target.rbRickAll = Utils.findRequiredViewAsType(source, R.id.rb_collection_plan_rick_all, "field 'rbRickAll'", RadioButton.class);
    target.rbRickHalf = Utils.findRequiredViewAsType(source, R.id.rb_collection_plan_rick_half, "field 'rbRickHalf'", RadioButton.class);
    target.edtRickAllPrice = Utils.findRequiredViewAsType(source, R.id.edt_collection_plan_rick_all_price, "field 'edtRickAllPrice'", EditText.class);
    target.edtRickHalfPrice = Utils.findRequiredViewAsType(source, R.id.edt_collection_plan_rick_half_price, "field 'edtRickHalfPrice'", EditText.class);
    target.edtRickHalfPercent = Utils.findRequiredViewAsType(source, R.id.edt_collection_plan_rick_half_percent, "field 'edtRickHalfPercent'", EditText.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_collection_plan_style2, "field 'rlv'", RecyclerView.class);
    // The add and submit views get no field on the target; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_collection_plan_add, "method 'onViewClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_plan_submit, "method 'onViewClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound once; the null target left by an earlier call makes this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWay = null;
    target.llStyle1 = null;
    target.edtStyle1Percent = null;
    target.tvStyle1Price = null;
    target.llStyle2 = null;
    target.llStyle2RiskAll = null;
    target.llStyle2RiskHalf = null;
    target.rgRick = null;
    target.rbRickAll = null;
    target.rbRickHalf = null;
    target.edtRickAllPrice = null;
    target.edtRickHalfPrice = null;
    target.edtRickHalfPercent = null;
    target.rlv = null;

    // Clearing each listener stops the views from holding the activity through the anonymous
    // listener classes.
    wayView.setOnClickListener(null);
    wayView = null;
    addView.setOnClickListener(null);
    addView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Cleared last, so the checks above still see the target until all fields are released.
    this.target = null;
  }
}
