/*
 * Connects ReimburseDetailActivity to its layout. The constructor finds each required view in
 * source by id, casts it and stores it in the activity's matching field, then attaches debouncing
 * click listeners that forward to onViewClicked for the upload icon and the save and apply
 * buttons. unbind reverses this by clearing every field and removing the three listeners; it works
 * once, and a second call throws IllegalStateException because target is already null.
 */
package com.brimebex.seller.ui.casecentre.reimburse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ReimburseDetailActivity_ViewBinding<T extends ReimburseDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; nulled by unbind so a repeat call can be detected.
   */
  protected T target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296790;

  private View view2131296401;

  private View view2131296334;

  @UiThread
  public ReimburseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.tvContractCode = Utils.findRequiredViewAsType(source, R.id.tv_contract_code, "field 'tvContractCode'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_risk_type, "field 'tvRiskType'", TextView.class);
    target.tvStageType = Utils.findRequiredViewAsType(source, R.id.tv_stage_type, "field 'tvStageType'", TextView.class);
    target.tvContractAmount = Utils.findRequiredViewAsType(source, R.id.tv_contract_amount, "field 'tvContractAmount'", TextView.class);
    target.tvAggregateAmount = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_amount, "field 'tvAggregateAmount'", TextView.class);
    target.gpRiskType = Utils.findRequiredViewAsType(source, R.id.gp_risk_type, "field 'gpRiskType'", Group.class);
    target.gpStageType = Utils.findRequiredViewAsType(source, R.id.gp_stage_type, "field 'gpStageType'", Group.class);
    target.gpContractAmount = Utils.findRequiredViewAsType(source, R.id.gp_contract_amount, "field 'gpContractAmount'", Group.class);
    target.gpAggregateAmount = Utils.findRequiredViewAsType(source, R.id.gp_aggregate_amount, "field 'gpAggregateAmount'", Group.class);
    target.flReceivables = Utils.findRequiredViewAsType(source, R.id.fl_receivables, "field 'flReceivables'", FrameLayout.class);
    target.rvReceivables = Utils.findRequiredViewAsType(source, R.id.rlv_receivables, "field 'rvReceivables'", RecyclerView.class);
    target.edFee = Utils.findRequiredViewAsType(source, R.id.ed_fee, "field 'edFee'", EditText.class);
    // The upload icon is both a bound field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_edit_reimburse_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_edit_reimburse_upload, "field 'ivUpload'", ImageView.class);
    view2131296790 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rv_edit_reimburse_upload, "field 'rlvImage'", RecyclerView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    // Save and apply are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared first, so any later call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContractCode = null;
    target.tvTypeName = null;
    target.tvRiskType = null;
    target.tvStageType = null;
    target.tvContractAmount = null;
    target.tvAggregateAmount = null;
    target.gpRiskType = null;
    target.gpStageType = null;
    target.gpContractAmount = null;
    target.gpAggregateAmount = null;
    target.flReceivables = null;
    target.rvReceivables = null;
    target.edFee = null;
    target.ivUpload = null;
    target.rlvImage = null;
    target.edRemark = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
