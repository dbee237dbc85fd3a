/*
 * Connects the company-qualification screen's layout to its activity. The constructor looks up
 * seven text views and the address row by resource id and stores them in the target's fields. It
 * then attaches debounced click listeners to four views, and all four forward to the target's
 * onViewClicked. The private view fields exist so that unbind can detach those listeners later.
 * unbind clears every field this class set, on the target and on itself, so a second call throws
 * IllegalStateException because target is already null.
 */
package com.brimebex.seller.ui.account.userauth.company.qualification;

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

/**
 * The type parameter lets this binding serve CompanyQualificationActivity or any subclass of it.
 * target is the only link back to the activity, and unbind uses it to detect a repeated call.
 */
public class CompanyQualificationActivity_ViewBinding<T extends CompanyQualificationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the address row as a plain View so unbind can clear its click listener. The same view is
   * also cast and stored in the target's rly field.
   */
  private View viewSelectAddr;

  /**
   * This view and the next two are bound for clicks only. The target has no field for them, so
   * only this class holds the references needed to remove their listeners.
   */
  private View viewLawyerPic;

  private View viewLawyerBusinessPic;

  private View viewSubmit;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw if an id is missing
   * from source or has the wrong type, and the quoted description names the field or method in
   * that error.
   */
  @UiThread
  public CompanyQualificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.edtCompanyAuthQualificationInfoName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_name, "field 'edtCompanyAuthQualificationInfoName'", EditText.class);
    target.edtCompanyAuthQualificationInfoLawyerName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_lawyer_name, "field 'edtCompanyAuthQualificationInfoLawyerName'", EditText.class);
    target.tvCompanyAuthQualificationInfoLawyerPic = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_lawyer_pic, "field 'tvCompanyAuthQualificationInfoLawyerPic'", TextView.class);
    target.edtCompanyAuthQualificationInfoLawyerBusinessCode = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_lawyer_business_code, "field 'edtCompanyAuthQualificationInfoLawyerBusinessCode'", EditText.class);
    target.tvCompanyAuthQualificationInfoSelectAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_select_addr, "field 'tvCompanyAuthQualificationInfoSelectAddr'", TextView.class);
    target.edtCompanyAuthQualificationInfoOrganizationName = Utils.findRequiredViewAsType(source, R.id.edt_company_auth_qualification_info_organization_name, "field 'edtCompanyAuthQualificationInfoOrganizationName'", EditText.class);
    target.tvCompanyAuthQualificationInfoLawyerBusinessPic = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_qualification_info_lawyer_business_pic, "field 'tvCompanyAuthQualificationInfoLawyerBusinessPic'", TextView.class);
    // The address row is both a field and a click source. It is found once as a plain View and
    // then cast to RelativeLayout for the target field, so both uses share one lookup.
    viewSelectAddr = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_select_addr, "field 'rlyCompanyAuthQualificationInfoSelectAddr' and method 'onViewClicked'");
    target.rlyCompanyAuthQualificationInfoSelectAddr = Utils.castView(viewSelectAddr, R.id.rly_company_auth_qualification_info_select_addr, "field 'rlyCompanyAuthQualificationInfoSelectAddr'", RelativeLayout.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once. The target tells the four views
    // apart by the View it is passed.
    viewSelectAddr.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewLawyerPic = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_lawyer_pic, "method 'onViewClicked'");
    viewLawyerPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewLawyerBusinessPic = Utils.findRequiredView(source, R.id.rly_company_auth_qualification_info_lawyer_business_pic, "method 'onViewClicked'");
    viewLawyerBusinessPic.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is wired to the same onViewClicked as the three rows, so that method must branch on
    // the view id to separate submitting from the address and picture rows.
    viewSubmit = Utils.findRequiredView(source, R.id.btn_company_auth_business_info_business_submit, "method 'onViewClicked'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields stops the activity from touching views of a layout that is being
    // torn down.
    target.edtCompanyAuthQualificationInfoName = null;
    target.edtCompanyAuthQualificationInfoLawyerName = null;
    target.tvCompanyAuthQualificationInfoLawyerPic = null;
    target.edtCompanyAuthQualificationInfoLawyerBusinessCode = null;
    target.tvCompanyAuthQualificationInfoSelectAddr = null;
    target.edtCompanyAuthQualificationInfoOrganizationName = null;
    target.tvCompanyAuthQualificationInfoLawyerBusinessPic = null;
    target.rlyCompanyAuthQualificationInfoSelectAddr = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from them.
    viewSelectAddr.setOnClickListener(null);
    viewSelectAddr = null;
    viewLawyerPic.setOnClickListener(null);
    viewLawyerPic = null;
    viewLawyerBusinessPic.setOnClickListener(null);
    viewLawyerBusinessPic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
