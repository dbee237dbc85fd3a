/*
 * Binds and releases the views of ReimburseDetailFragment for Butter Knife. The constructor looks
 * up each field's view by id in the inflated layout and assigns it to the fragment, and unbind
 * sets every one of those fields back to null. The fields hold views only while a binding is live,
 * so code that touches them must run between the two calls.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binder.
 */
public class ReimburseDetailFragment_ViewBinding<T extends ReimburseDetailFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view is not of the given
   * class, and the quoted field name goes into that error message.
   */
  @UiThread
  public ReimburseDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContractCode = Utils.findRequiredViewAsType(source, R.id.tv_contract_code, "field 'tvContractCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvType'", TextView.class);
    target.tvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'tvRiskType'", TextView.class);
    target.tvStageType = Utils.findRequiredViewAsType(source, R.id.tv_stage_type, "field 'tvStageType'", TextView.class);
    target.tvContaractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContaractAmount'", TextView.class);
    target.tvAggregateAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_amount_title, "field 'tvAggregateAmountTitle'", TextView.class);
    target.tvAggregateAmount = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_amount, "field 'tvAggregateAmount'", TextView.class);
    target.gpStageType = Utils.findRequiredViewAsType(source, R.id.gp_stage_type, "field 'gpStageType'", Group.class);
    target.gpContarctAmount = Utils.findRequiredViewAsType(source, R.id.gp_contract_amount, "field 'gpContarctAmount'", Group.class);
    target.gpAggregateAmount = Utils.findRequiredViewAsType(source, R.id.gp_aggregate_amount, "field 'gpAggregateAmount'", Group.class);
    target.lyReimburseDetail = Utils.findRequiredViewAsType(source, R.id.ly_case_detail_main, "field 'lyReimburseDetail'", LinearLayout.class);
    target.clContactInfo = Utils.findRequiredViewAsType(source, R.id.cl_contact_info, "field 'clContactInfo'", ConstraintLayout.class);
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'emptyHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the layout's views.
    target.tvContractCode = null;
    target.tvType = null;
    target.tvRiskType = null;
    target.tvStageType = null;
    target.tvContaractAmount = null;
    target.tvAggregateAmountTitle = null;
    target.tvAggregateAmount = null;
    target.gpStageType = null;
    target.gpContarctAmount = null;
    target.gpAggregateAmount = null;
    target.lyReimburseDetail = null;
    target.clContactInfo = null;
    target.emptyHint = null;

    this.target = null;
  }
}
