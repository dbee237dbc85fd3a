/*
 * Connects a LawyerQualiflcationActivity to its layout with the ButterKnife Unbinder pattern. The
 * constructor looks up each required view in source and assigns it to the activity's fields. It
 * also attaches debouncing click listeners to four views, and every listener calls the one
 * target.onViewClicked method. Those four views are kept in fields so that unbind can detach their
 * listeners, clear the activity's view fields and mark the binding as cleared. unbind may run only
 * once per binding.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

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

public class LawyerQualiflcationActivity_ViewBinding<T extends LawyerQualiflcationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means unbind has already run.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the activity has no field for this view.
   */
  private View lawyerPicView;

  /**
   * Same view as target.rlyCompanyAuthQualificationInfoSelectAddr, kept separately so unbind can
   * detach its listener after the target field is nulled.
   */
  private View selectAddrView;

  private View lawyerBusinessPicView;

  private View submitView;

  @UiThread
  public LawyerQualiflcationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtCompanyAuthQualificationInfoLawyerName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_lawyer_name, "field 'edtCompanyAuthQualificationInfoLawyerName'", EditText.class);
    target.tvCompanyAuthQualificationInfoLawyerPic = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_lawyer_pic, "field 'tvCompanyAuthQualificationInfoLawyerPic'", TextView.class);
    target.edtCompanyAuthQualificationInfoLawyerBusinessCode = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_lawyer_business_code, "field 'edtCompanyAuthQualificationInfoLawyerBusinessCode'", EditText.class);
    target.tvCompanyAuthQualificationInfoSelectAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_select_addr, "field 'tvCompanyAuthQualificationInfoSelectAddr'", TextView.class);
    target.edtCompanyAuthQualificationInfoOrganizationName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_organization_name, "field 'edtCompanyAuthQualificationInfoOrganizationName'", EditText.class);
    target.tvCompanyAuthQualificationInfoLawyerBusinessPic = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_lawyer_business_pic, "field 'tvCompanyAuthQualificationInfoLawyerBusinessPic'", TextView.class);
    // This row is both a field and a click target, so it is first found as a plain View and then
    // cast to RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_select_addr, "field 'rlyCompanyAuthQualificationInfoSelectAddr' and method 'onViewClicked'");
    target.rlyCompanyAuthQualificationInfoSelectAddr = Utils.castView(view, R.id.rly_company_auth_qualification_info_select_addr, "field 'rlyCompanyAuthQualificationInfoSelectAddr'", RelativeLayout.class);
    selectAddrView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four click targets share this one handler, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // This row is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_lawyer_pic, "method 'onViewClicked'");
    lawyerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_lawyer_business_pic, "method 'onViewClicked'");
    lawyerBusinessPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button also routes to onViewClicked, so submission starts from the same handler
    // as the row taps.
    view = Utils.findRequiredView(source, R.id.btn_company_auth_business_info_business_submit, "method 'onViewClicked'");
    submitView = view;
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
    // A second unbind on the same binding fails here instead of dereferencing views that have
    // already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's view references so the views are no longer reachable through it after
    // unbinding.
    target.edtCompanyAuthQualificationInfoLawyerName = null;
    target.tvCompanyAuthQualificationInfoLawyerPic = null;
    target.edtCompanyAuthQualificationInfoLawyerBusinessCode = null;
    target.tvCompanyAuthQualificationInfoSelectAddr = null;
    target.edtCompanyAuthQualificationInfoOrganizationName = null;
    target.tvCompanyAuthQualificationInfoLawyerBusinessPic = null;
    target.rlyCompanyAuthQualificationInfoSelectAddr = null;

    // Each listener is removed before the view reference is dropped, because the anonymous
    // listeners capture target and would keep calling it from a view that outlives the binding.
    selectAddrView.setOnClickListener(null);
    selectAddrView = null;
    lawyerPicView.setOnClickListener(null);
    lawyerPicView = null;
    lawyerBusinessPicView.setOnClickListener(null);
    lawyerBusinessPicView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
