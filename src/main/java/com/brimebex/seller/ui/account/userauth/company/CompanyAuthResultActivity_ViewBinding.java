/*
 * Binds the views of a CompanyAuthResultActivity to its fields and wires its resubmit button,
 * using ButterKnife's Utils and Unbinder. The constructor looks up each view in source by resource
 * id and assigns it to the matching target field. unbind later nulls those same fields, removes
 * the button's click listener and drops the target. A binding is therefore used once: construct
 * it, then call unbind a single time.
 */
package com.brimebex.seller.ui.account.userauth.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CompanyAuthResultActivity_ViewBinding<T extends CompanyAuthResultActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Button kept apart from the target field, so unbind can still detach its click listener after
   * the field has been cleared.
   */
  private View submitAgainView;

  @UiThread
  public CompanyAuthResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvCompanyAuthResultContactName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_name, "field 'tvCompanyAuthResultContactName'", TextView.class);
    target.tvCompanyAuthResultContactTel = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_tel, "field 'tvCompanyAuthResultContactTel'", TextView.class);
    target.tvCompanyAuthResultContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_email, "field 'tvCompanyAuthResultContactEmail'", TextView.class);
    target.ivCompanyAuthResultWth = Utils.findRequiredViewAsType(source, R.id.iv_company_auth_result_wth, "field 'ivCompanyAuthResultWth'", ImageView.class);
    target.ivCompanyAuthResultReviewStatus = Utils.findRequiredViewAsType(source, R.id.iv_company_auth_result_review_status, "field 'ivCompanyAuthResultReviewStatus'", ImageView.class);
    target.tvCompanyAuthResultCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_company_name, "field 'tvCompanyAuthResultCompanyName'", TextView.class);
    target.ivCompanyAuthResultBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_company_auth_result_business_license, "field 'ivCompanyAuthResultBusinessLicense'", ImageView.class);
    target.tvCompanyAuthResultBusinessLicenseNum = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_business_license_num, "field 'tvCompanyAuthResultBusinessLicenseNum'", TextView.class);
    target.tvCompanyAuthResultLawFirmName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_law_firm_name, "field 'tvCompanyAuthResultLawFirmName'", TextView.class);
    target.tvCompanyAuthResultLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_name, "field 'tvCompanyAuthResultLawyerName'", TextView.class);
    target.tvCompanyAuthResultLawyerIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_idcard_num, "field 'tvCompanyAuthResultLawyerIdcardNum'", TextView.class);
    target.tvCompanyAuthResultLawyerType = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_type, "field 'tvCompanyAuthResultLawyerType'", TextView.class);
    target.tvCompanyAuthResultLawyerFirstWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_first_work_year, "field 'tvCompanyAuthResultLawyerFirstWorkYear'", TextView.class);
    target.tvCompanyAuthResultOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_organization_name, "field 'tvCompanyAuthResultOrganizationName'", TextView.class);
    target.tvCompanyAuthResultWorkAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_work_addr, "field 'tvCompanyAuthResultWorkAddr'", TextView.class);
    // Looked up as a plain View first because one view serves two bindings, the field and the
    // click handler; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.btn_auth_result_submit_again, "field 'btnAuthResultSubmitAgain' and method 'onViewClicked'");
    target.btnAuthResultSubmitAgain = Utils.castView(view, R.id.btn_auth_result_submit_again, "field 'btnAuthResultSubmitAgain'", AppCompatButton.class);
    submitAgainView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single onViewClicked call
    // on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvAuthResultFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_fail_msg, "field 'tvAuthResultFailMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views, so they can be
    // collected even while the activity object is still reachable.
    target.tvCompanyAuthResultContactName = null;
    target.tvCompanyAuthResultContactTel = null;
    target.tvCompanyAuthResultContactEmail = null;
    target.ivCompanyAuthResultWth = null;
    target.ivCompanyAuthResultReviewStatus = null;
    target.tvCompanyAuthResultCompanyName = null;
    target.ivCompanyAuthResultBusinessLicense = null;
    target.tvCompanyAuthResultBusinessLicenseNum = null;
    target.tvCompanyAuthResultLawFirmName = null;
    target.tvCompanyAuthResultLawyerName = null;
    target.tvCompanyAuthResultLawyerIdcardNum = null;
    target.tvCompanyAuthResultLawyerType = null;
    target.tvCompanyAuthResultLawyerFirstWorkYear = null;
    target.tvCompanyAuthResultOrganizationName = null;
    target.tvCompanyAuthResultWorkAddr = null;
    target.btnAuthResultSubmitAgain = null;
    target.tvAuthResultFailMsg = null;

    // Removing the listener breaks the button's reference, through the anonymous class, back to
    // target.
    submitAgainView.setOnClickListener(null);
    submitAgainView = null;

    // Cleared last; this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
