/*
 * Shows the review state of a lawyer's supplier application. initView shows the spinner and asks
 * AuthResultPresenter for the result. onSuccess fills the contact, institution and certificate
 * fields, picks the review icon by status, and turns the position code into a display name.
 * onFailure hides the spinner and shows the message as a toast. When the status is the rejected
 * one, a resubmit button opens SelectBmcActivity in callback mode.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.LawyerAuthResultBean;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;

/**
 * 律师认证 审核状态
 *
 */
public class LawyerAuthResultActivity extends BaseActivity implements AuthResultView {

    @BindView(R.id.tv_company_auth_result_contact_name)
    TextView tvCompanyAuthResultContactName;
    @BindView(R.id.tv_company_auth_result_contact_tel)
    TextView tvCompanyAuthResultContactTel;
    @BindView(R.id.tv_company_auth_result_contact_email)
    TextView tvCompanyAuthResultContactEmail;
    @BindView(R.id.tv_company_auth_result_organization_name)
    TextView tvCompanyAuthResultOrganizationName;
    @BindView(R.id.tv_company_auth_result_work_addr)
    TextView tvCompanyAuthResultWorkAddr;
    @BindView(R.id.tv_company_auth_result_lawyer_first_work_year)
    TextView tvCompanyAuthResultLawyerFirstWorkYear;
    @BindView(R.id.tv_company_auth_result_lawyer_type)
    TextView tvCompanyAuthResultLawyerType;
    @BindView(R.id.tv_company_auth_result_lawyer_idcard_num)
    TextView tvCompanyAuthResultLawyerIdcardNum;
    @BindView(R.id.tv_company_auth_result_lawyer_name)
    TextView tvCompanyAuthResultLawyerName;
    @BindView(R.id.tv_auth_result_fail_msg)
    TextView tvAuthResultFailMsg;
    @BindView(R.id.iv_company_auth_result_review_status)
    ImageView ivCompanyAuthResultReviewStatus;
    @BindView(R.id.tv_company_auth_result_person_info_name)
    TextView tvCompanyAuthResultPersonInfoName;
    @BindView(R.id.tv_company_auth_result_person_info_id_num)
    TextView tvCompanyAuthResultPersonInfoIdNum;
    @BindView(R.id.tv_company_auth_result_person_info_c_type)
    TextView tvCompanyAuthResultPersonInfoCType;
    @BindView(R.id.tv_company_auth_result_person_info_time)
    TextView tvCompanyAuthResultPersonInfoTime;
    /**
     * Shown only when onSuccess sees status "5"; clicking it calls onViewClicked.
     */
    @BindView(R.id.btn_auth_result_submit_again)
    AppCompatButton btnAuthResultSubmitAgain;

    /**
     * A new presenter is created on each call and not stored here. initView reaches it through the
     * base class's presenter field.
     */
    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    protected AuthResultPresenter createPresenter() {
        return new AuthResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_auth_result;
    }

    @Override
    protected void initView() {
        setToolbarTitle("服务商资质");
        // The spinner stays until onSuccess or onFailure hides it.
        showLoading();

        ((AuthResultPresenter) this.presenter).loadAuthResult();
    }

    /**
     * The text fields are filled before the status branch, so they show whether the application is
     * in review or rejected.
     */
    public void onSuccess(LawyerAuthResultBean dataBean) {
        tvCompanyAuthResultContactName.setText(dataBean.getContactName());
        tvCompanyAuthResultContactTel.setText(dataBean.getContactMobile());
        tvCompanyAuthResultContactEmail.setText(dataBean.getContactEmail());
        tvCompanyAuthResultLawyerName.setText(dataBean.getPracticeInstitutionLawyer());
        tvCompanyAuthResultOrganizationName.setText(dataBean.getPracticeInstitution());
        tvCompanyAuthResultWorkAddr.setText(dataBean.getPcDistrict());
        tvCompanyAuthResultLawyerFirstWorkYear.setText(dataBean.getPracticeCertificateDate());
        // Status "6" shows the in-review icon and hides resubmit. Status "5" shows the rejected
        // icon, the resubmit button and the audit remark. Any other status leaves the icon, button
        // and message as the layout set them, and getStatus must not return null, since equals is
        // called on it.
        if (dataBean.getStatus().equals("6")) {
            ivCompanyAuthResultReviewStatus.setImageResource(R.mipmap.ico_in_review);
            btnAuthResultSubmitAgain.setVisibility(View.GONE);
        } else if (dataBean.getStatus().equals("5")) {
            ivCompanyAuthResultReviewStatus.setImageResource(R.mipmap.ico_review_fail);
            btnAuthResultSubmitAgain.setVisibility(View.VISIBLE);
            tvAuthResultFailMsg.setVisibility(View.VISIBLE);
            tvAuthResultFailMsg.setText(dataBean.getAuditRemark());
        }
        tvCompanyAuthResultLawyerIdcardNum.setText(dataBean.getPcCode());
        // Linear search of the position dictionary for the entry whose value equals getPosition.
        // For example, if the values are "1" and "2" and the position is "2", the loop stops at
        // index 1 and shows that entry's name. If nothing matches, the type label is left
        // unchanged.
        for (int i = 0; i < dataBean.getDictPracticePosition().size(); i++) {
            if (dataBean.getDictPracticePosition().get(i).getValue().equals(dataBean.getPosition())) {
                tvCompanyAuthResultLawyerType.setText(dataBean.getDictPracticePosition().get(i).getName());
                break;
            }
        }
        // The spinner is hidden only after every field is set. An exception above, such as a null
        // status, would leave it showing.
        hideLoading();
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        showToast(message);
    }

    /**
     * Reachable only after status "5" has made the button visible. SelectBmcActivity receives
     * intent_mode set to mode_enable_callback, and this screen is not finished, so it stays
     * beneath.
     */
    @OnClick(R.id.btn_auth_result_submit_again)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_mode", "mode_enable_callback");
        openActivity(SelectBmcActivity.class, bundle);
    }

}
