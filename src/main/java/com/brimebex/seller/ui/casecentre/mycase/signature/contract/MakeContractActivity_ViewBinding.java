/*
 * Attaches the contract form's views to the given MakeContractActivity's fields and routes clicks
 * on the stage, collection-plan and submit views to its onViewClick. Every lookup is required, so
 * the constructor fails if the layout lacks one of these ids or holds a view of another type.
 * unbind removes the three listeners, nulls the activity's view fields and then the target, and
 * throws if it is called again.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class MakeContractActivity_ViewBinding<T extends MakeContractActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * The three views kept here (stage, collection plan, submit) exist only so unbind can detach
   * their listeners.
   */
  private View stageView;

  private View collectionPlanView;

  private View submitView;

  @UiThread
  public MakeContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtClient = Utils.findRequiredViewAsType(source, R.id.edt_make_contract_name, "field 'edtClient'", EditText.class);
    target.edtLicense = Utils.findRequiredViewAsType(source, R.id.edt_make_contract_number, "field 'edtLicense'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_make_contract_address, "field 'edtAddress'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_make_contract_phone, "field 'edtMobile'", EditText.class);
    target.edtCaseCause = Utils.findRequiredViewAsType(source, R.id.edt_make_contract_reason, "field 'edtCaseCause'", EditText.class);
    // The stage and collection-plan views are both fields and click targets, so each is looked up
    // once, cast for its field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_make_contract_stage, "field 'tvStage' and method 'onViewClick'");
    target.tvStage = Utils.castView(view, R.id.tv_make_contract_stage, "field 'tvStage'", TextView.class);
    stageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_contract_collection_plan, "field 'tvCollectionPlan' and method 'onViewClick'");
    target.tvCollectionPlan = Utils.castView(view, R.id.tv_make_contract_collection_plan, "field 'tvCollectionPlan'", TextView.class);
    collectionPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The submit view has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_make_contract_submit, "method 'onViewClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtClient = null;
    target.edtLicense = null;
    target.edtAddress = null;
    target.edtMobile = null;
    target.edtCaseCause = null;
    target.tvStage = null;
    target.tvCollectionPlan = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    stageView.setOnClickListener(null);
    stageView = null;
    collectionPlanView.setOnClickListener(null);
    collectionPlanView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
