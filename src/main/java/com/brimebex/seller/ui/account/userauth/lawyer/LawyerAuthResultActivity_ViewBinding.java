/*
 * Connects LawyerAuthResultActivity's view fields and its submit-again click handler to the
 * inflated layout, and disconnects them again. The constructor fills each field from the source
 * view by id, and gives the submit-again button a click listener that calls target.onViewClicked.
 * unbind must come after the constructor and only once: it clears the fields, detaches the
 * listener and drops the target, so the binding no longer holds the activity.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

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

/**
 * T lets a subclass of LawyerAuthResultActivity reuse this binding, since every field is assigned
 * through the target's type.
 */
public class LawyerAuthResultActivity_ViewBinding<T extends LawyerAuthResultActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  protected T target;

  /**
   * Kept apart from the target's button field so that unbind can still reach the view and remove
   * its listener after that field is cleared.
   */
  private View viewSubmitAgain;

  @UiThread
  public LawyerAuthResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted description names the field in that message.
    target.tvCompanyAuthResultContactName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_name, "field 'tvCompanyAuthResultContactName'", TextView.class);
    target.tvCompanyAuthResultContactTel = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_tel, "field 'tvCompanyAuthResultContactTel'", TextView.class);
    target.tvCompanyAuthResultContactEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_contact_email, "field 'tvCompanyAuthResultContactEmail'", TextView.class);
    target.ivCompanyAuthResultReviewStatus = Utils.findRequiredViewAsType(source, R.id.iv_company_auth_result_review_status, "field 'ivCompanyAuthResultReviewStatus'", ImageView.class);
    target.tvCompanyAuthResultPersonInfoCType = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_person_info_c_type, "field 'tvCompanyAuthResultPersonInfoCType'", TextView.class);
    target.tvCompanyAuthResultPersonInfoIdNum = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_person_info_id_num, "field 'tvCompanyAuthResultPersonInfoIdNum'", TextView.class);
    target.tvCompanyAuthResultPersonInfoName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_person_info_name, "field 'tvCompanyAuthResultPersonInfoName'", TextView.class);
    target.tvCompanyAuthResultPersonInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_person_info_time, "field 'tvCompanyAuthResultPersonInfoTime'", TextView.class);
    target.tvCompanyAuthResultLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_name, "field 'tvCompanyAuthResultLawyerName'", TextView.class);
    target.tvCompanyAuthResultLawyerIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_idcard_num, "field 'tvCompanyAuthResultLawyerIdcardNum'", TextView.class);
    target.tvCompanyAuthResultLawyerType = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_type, "field 'tvCompanyAuthResultLawyerType'", TextView.class);
    target.tvCompanyAuthResultLawyerFirstWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_lawyer_first_work_year, "field 'tvCompanyAuthResultLawyerFirstWorkYear'", TextView.class);
    target.tvCompanyAuthResultOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_organization_name, "field 'tvCompanyAuthResultOrganizationName'", TextView.class);
    target.tvCompanyAuthResultWorkAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_auth_result_work_addr, "field 'tvCompanyAuthResultWorkAddr'", TextView.class);
    // The button is looked up once as a plain View and then cast, because the same instance also
    // takes the click listener and is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_auth_result_submit_again, "field 'btnAuthResultSubmitAgain' and method 'onViewClicked'");
    target.btnAuthResultSubmitAgain = Utils.castView(view, R.id.btn_auth_result_submit_again, "field 'btnAuthResultSubmitAgain'", AppCompatButton.class);
    viewSubmitAgain = view;
    // DebouncingOnClickListener suppresses further clicks until the next frame after one fires, so
    // a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAuthResultFailMsg = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_fail_msg, "field 'tvAuthResultFailMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and stops here, before it would call setOnClickListener on
    // a null viewSubmitAgain.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity's views be collected even if the activity object lives
    // on.
    target.tvCompanyAuthResultContactName = null;
    target.tvCompanyAuthResultContactTel = null;
    target.tvCompanyAuthResultContactEmail = null;
    target.ivCompanyAuthResultReviewStatus = null;
    target.tvCompanyAuthResultPersonInfoCType = null;
    target.tvCompanyAuthResultPersonInfoIdNum = null;
    target.tvCompanyAuthResultPersonInfoName = null;
    target.tvCompanyAuthResultPersonInfoTime = null;
    target.tvCompanyAuthResultLawyerName = null;
    target.tvCompanyAuthResultLawyerIdcardNum = null;
    target.tvCompanyAuthResultLawyerType = null;
    target.tvCompanyAuthResultLawyerFirstWorkYear = null;
    target.tvCompanyAuthResultOrganizationName = null;
    target.tvCompanyAuthResultWorkAddr = null;
    target.btnAuthResultSubmitAgain = null;
    target.tvAuthResultFailMsg = null;

    // The listener captured target; removing it breaks the reference from the button back to the
    // activity.
    viewSubmitAgain.setOnClickListener(null);
    viewSubmitAgain = null;

    this.target = null;
  }
}
