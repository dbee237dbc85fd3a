/*
 * Displays the submitted qualification record of the service provider and the result of its
 * review. initData shows loading and asks the presenter for the record. onSuccess fills every
 * label, wires the two attachment images to previews, sets the review state and hides loading;
 * onFailure hides loading and shows the message. After a failed review, the user can restart
 * submission through the selection screen.
 */
package com.brimebex.seller.ui.account.userauth.company;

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
import com.brimebex.seller.model.CompanyAuthResultBean;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.util.ImageLoader;

/**
 * 服务商认证结果界面
 */
public class CompanyAuthResultActivity extends BaseActivity implements CompanyAuthResultView {
    @BindView(R.id.iv_company_auth_result_review_status)
    ImageView ivCompanyAuthResultReviewStatus;
    @BindView(R.id.tv_auth_result_fail_msg)
    TextView tvAuthResultFailMsg;
    @BindView(R.id.tv_company_auth_result_company_name)
    TextView tvCompanyAuthResultCompanyName;
    @BindView(R.id.tv_company_auth_result_business_license_num)
    TextView tvCompanyAuthResultBusinessLicenseNum;
    @BindView(R.id.iv_company_auth_result_business_license)
    ImageView ivCompanyAuthResultBusinessLicense;
    @BindView(R.id.tv_company_auth_result_contact_name)
    TextView tvCompanyAuthResultContactName;
    @BindView(R.id.tv_company_auth_result_contact_tel)
    TextView tvCompanyAuthResultContactTel;
    @BindView(R.id.tv_company_auth_result_contact_email)
    TextView tvCompanyAuthResultContactEmail;
    @BindView(R.id.iv_company_auth_result_wth)
    ImageView ivCompanyAuthResultWth;
    @BindView(R.id.tv_company_auth_result_law_firm_name)
    TextView tvCompanyAuthResultLawFirmName;
    @BindView(R.id.tv_company_auth_result_lawyer_name)
    TextView tvCompanyAuthResultLawyerName;
    @BindView(R.id.tv_company_auth_result_lawyer_idcard_num)
    TextView tvCompanyAuthResultLawyerIdcardNum;
    @BindView(R.id.tv_company_auth_result_lawyer_type)
    TextView tvCompanyAuthResultLawyerType;
    @BindView(R.id.tv_company_auth_result_organization_name)
    TextView tvCompanyAuthResultOrganizationName;
    @BindView(R.id.tv_company_auth_result_work_addr)
    TextView tvCompanyAuthResultWorkAddr;
    @BindView(R.id.tv_company_auth_result_lawyer_first_work_year)
    TextView tvCompanyAuthResultLawyerFirstWorkYear;
    @BindView(R.id.btn_auth_result_submit_again)
    AppCompatButton btnAuthResultSubmitAgain;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_auth_result;
    }

    @Override
    protected BaseApiRequest onCreatePresenter() {
        return createPresenter();
    }

    @Override
    protected void initData() {
        setToolbarTitle("服务商资质");
        // Hidden again in onSuccess or onFailure.
        showLoading();
        ((CompanyAuthResultPresenter) basePresenter).loadAuthResult();
    }

    /**
     * initData reaches the presenter only through basePresenter with a cast, so basePresenter must
     * hold the object built here.
     */
    protected CompanyAuthResultPresenter createPresenter() {
        return new CompanyAuthResultPresenter(this);
    }

    @OnClick(R.id.btn_auth_result_submit_again)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The mode string is passed as is under intent_mode; this screen stays open behind the
        // selection screen.
        bundle.putString("intent_mode", "mode_enable_callback");
        openActivity(SelectBmcActivity.class, bundle);
    }

    public void onSuccess(final CompanyAuthResultBean bean) {
        tvCompanyAuthResultCompanyName.setText(bean.getCompanyName());
        tvCompanyAuthResultBusinessLicenseNum.setText(bean.getLicense());
        // Each attachment is optional. Without one, the image keeps its layout content and gets no
        // click listener. With one, tapping the image previews the file by its original name and
        // path, and a cropped copy is loaded into the image.
        if (bean.getLicenseAttachment()!=null){
            ivCompanyAuthResultBusinessLicense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewFile(bean.getLicenseAttachment().getOriFilename(), bean.getLicenseAttachment().getFilePath());
                }
            });
            ImageLoader.loadCroppedImage(this, bean.getLicenseAttachment().getFilePath(), ivCompanyAuthResultBusinessLicense);
        }
        tvCompanyAuthResultContactName.setText(bean.getContactName());
        tvCompanyAuthResultContactTel.setText(bean.getContactMobile());
        tvCompanyAuthResultContactEmail.setText(bean.getContactEmail());
        if (bean.getCustodyAttachment() != null) {
            ivCompanyAuthResultWth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewFile(bean.getCustodyAttachment().getOriFilename(), bean.getCustodyAttachment().getFilePath());
                }
            });
            ImageLoader.loadCroppedImage(this, bean.getCustodyAttachment().getFilePath(), ivCompanyAuthResultWth);
        }
        tvCompanyAuthResultLawFirmName.setText(bean.getLawOfficeName());
        tvCompanyAuthResultLawyerName.setText(bean.getDirector());
        tvCompanyAuthResultOrganizationName.setText(bean.getPracticeInstitution());
        tvCompanyAuthResultWorkAddr.setText(bean.getPcDistrict());
        tvCompanyAuthResultLawyerFirstWorkYear.setText(bean.getPracticeCertificateDate());
        // Status 6 shows the in-review icon and hides resubmission. Status 5 shows the failure
        // icon, the resubmit button and the audit remark. Any other value leaves the icon, button
        // and message as the layout set them. Status is expected to be non-null, since equals is
        // called on it.
        if (bean.getStatus().equals("6")) {
            ivCompanyAuthResultReviewStatus.setImageResource(R.mipmap.ico_in_review);
            btnAuthResultSubmitAgain.setVisibility(View.GONE);
        } else if (bean.getStatus().equals("5")) {
            ivCompanyAuthResultReviewStatus.setImageResource(R.mipmap.ico_review_fail);
            btnAuthResultSubmitAgain.setVisibility(View.VISIBLE);
            tvAuthResultFailMsg.setVisibility(View.VISIBLE);
            tvAuthResultFailMsg.setText(bean.getAuditRemark());
        }
        tvCompanyAuthResultLawyerIdcardNum.setText(bean.getPcCode());
        // Maps the position code to a display name by scanning the dictionary for the first entry
        // whose value equals it. For example, position 2 with entries valued 1 and 2 shows the
        // second entry's name. With no match, the lawyer type label keeps its previous text. The
        // dictionary list must be non-null.
        for (int i = 0; i < bean.getDictPracticePosition().size(); i++) {
            if (bean.getDictPracticePosition().get(i).getValue().equals(bean.getPosition())) {
                tvCompanyAuthResultLawyerType.setText(bean.getDictPracticePosition().get(i).getName());
                break;
            }
        }
        // Loading is hidden only after every field has been filled.
        hideLoading();
    }

    @Override
    public void onFailure(String message) {
        // No fields are filled on failure, so the screen keeps its layout defaults.
        hideLoading();
        showToast(message);
    }
}
