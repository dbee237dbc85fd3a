/*
 * Edits and submits a lawyer's practice qualification: area, organization name, certificate code,
 * lawyer name, a personal photo and a certificate photo. initView asks the presenter for the saved
 * record. onSuccess fills the form from it and onFailure shows the error, and each then asks for
 * the service areas. The area row becomes clickable only once those areas arrive. The two photo
 * rows open LawyerPersonalPicActivity and LawyerBusinessPicActivity for a result, and
 * onActivityResult stores the returned upload beans. submit validates the fields, builds a map
 * body and sends it. Leaving the screen by toolbar or back key asks for confirmation first.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.LawyerQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.AddressPickerHelper;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 认证 - 执业资质
 */

public class LawyerQualiflcationActivity extends BaseActivity implements LawyerQualiflcationView {
    @BindView(R.id.tv_company_auth_qualification_info_select_addr)
    TextView tvCompanyAuthQualificationInfoSelectAddr;
    @BindView(R.id.rly_company_auth_qualification_info_select_addr)
    RelativeLayout rlyCompanyAuthQualificationInfoSelectAddr;
    @BindView(R.id.edt_company_auth_qualification_info_organization_name)
    EditText edtCompanyAuthQualificationInfoOrganizationName;
    @BindView(R.id.edt_company_auth_qualification_info_lawyer_business_code)
    EditText edtCompanyAuthQualificationInfoLawyerBusinessCode;
    @BindView(R.id.edt_company_auth_qualification_info_lawyer_name)
    EditText edtCompanyAuthQualificationInfoLawyerName;
    @BindView(R.id.tv_company_auth_qualification_info_lawyer_pic)
    TextView tvCompanyAuthQualificationInfoLawyerPic;
    @BindView(R.id.tv_company_auth_qualification_info_lawyer_business_pic)
    TextView tvCompanyAuthQualificationInfoLawyerBusinessPic;

    /**
     * Filled by onServiceAreasLoaded. It is the same list object handed to the area picker for its
     * choices and preselection.
     */
    private List<ServiceAreaProvinceBean> serviceAreas;
    private LawyerQualificationBean qualification;

    /**
     * These are area ids, with 0 until onSuccess or the area picker sets them. They preselect the
     * picker and are sent as-is on submit.
     */
    private Integer provinceId = 0;
    private Integer cityId = 0;
    private Integer districtId = 0;

    /**
     * These codes select the matching case in onActivityResult, which is how the two picture
     * results are told apart.
     */
    private final int personalPicRequestCode = 1001;
    private final int businessPicRequestCode = 1002;
    /**
     * Passed to the picture screens as "localpic" so they open showing the current image.
     * onSuccess sets them from the stored attachment, and a picture screen's result replaces them.
     */
    private String personalPicLocalPath = "";
    private String businessPicLocalPath = "";
    /**
     * Null means no photo yet, and submit sends nothing until both are set. Each holds either a
     * bean rebuilt in onSuccess or one returned by a picture screen.
     */
    private UpLoadResultBean personalPicUpload = null;
    private UpLoadResultBean businessPicUpload = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lawyer_qualiflcation;
    }

    @Override
    protected BaseApiRequest initPresenter() {
        return createPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean data) {
        // The save result arrives here and goes to onSaveSuccess, which hides the loading
        // indicator shown in submit.
        onSaveSuccess((BaseCommonBean) data);
    }

    protected LawyerQualiflcationPresenter createPresenter() {
        return new LawyerQualiflcationPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("执业资质信息");
        // Kept unclickable so the picker cannot open before onServiceAreasLoaded has supplied
        // areas.
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(false);
        ((LawyerQualiflcationPresenter) mPresenter).loadQualification();
        serviceAreas = new ArrayList<>();
        // The toolbar arrow goes through back() as well, so it confirms the same way the system
        // back key does.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @OnClick({R.id.rly_company_auth_qualification_info_select_addr,
            R.id.rly_company_auth_qualification_info_lawyer_business_pic,
            R.id.rly_company_auth_qualification_info_lawyer_pic,
            R.id.btn_company_auth_business_info_business_submit})
    public void onViewClicked(View view) {
        // A fresh bundle is made for every click, and only the two picture cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rly_company_auth_qualification_info_select_addr:
                showAreaPicker();
                break;
            case R.id.rly_company_auth_qualification_info_lawyer_business_pic:
                // Sends the current path so the picture screen opens with it. The request code
                // brings the result back to the matching case in onActivityResult.
                bundle.putString("localpic", businessPicLocalPath);
                openActivityForResult(LawyerBusinessPicActivity.class, businessPicRequestCode, bundle);
                break;
            case R.id.rly_company_auth_qualification_info_lawyer_pic:
                bundle.putString("localpic", personalPicLocalPath);
                openActivityForResult(LawyerPersonalPicActivity.class, personalPicRequestCode, bundle);
                break;
            case R.id.btn_company_auth_business_info_business_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // All three inputs are trimmed, so a field holding only spaces counts as empty.
        String lawyerName = edtCompanyAuthQualificationInfoLawyerName.getText().toString().trim();
        String organizationName = edtCompanyAuthQualificationInfoOrganizationName.getText().toString().trim();
        String lawyerBusinessCode = edtCompanyAuthQualificationInfoLawyerBusinessCode.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure: organization name,
        // certificate code, lawyer name, code length, then area, personal photo and certificate
        // photo. For example, with the organization and the name both blank, only the organization
        // toast appears.
        if (organizationName.equals("")) {
            showToast("请输入执业机构名称");
            return;
        }
        if (lawyerBusinessCode.equals("")) {
            showToast("请输入律师执业证编号");
            return;
        }
        if (lawyerName.equals("")) {
            showToast("请输入律师名称");
            return;
        }
        // The code must be exactly 17 characters after trimming. A 16- or 18-character code shows
        // the format toast and nothing is sent.
        if (lawyerBusinessCode.length() != 17) {
            showToast("执业证编号格式不正确!");
            return;
        }

        HashMap<String, Object> body = new HashMap<>();
        // Whether an area was chosen is judged by the label text, not the ids. A district name
        // filled in by onSuccess counts as chosen.
        if (!tvCompanyAuthQualificationInfoSelectAddr.getText().toString().equals("")) {
            body.put("province", provinceId);
            body.put("city", cityId);
            body.put("district", districtId);

            body.put("practiceInstitution", organizationName);
            body.put("pcCode", lawyerBusinessCode);
            body.put("practiceInstitutionLawyer", lawyerName);

            // The personal photo is checked before the certificate photo, so with both missing
            // only the personal-photo toast is shown.
            if (personalPicUpload != null) {
                body.put("photoAttachment", personalPicUpload);
                if (businessPicUpload != null) {
                    body.put("pcAttachment", businessPicUpload);
                    // This indicator is hidden by onSaveSuccess on success or by onFail on error.
                    showLoading();
                    ((LawyerQualiflcationPresenter) mPresenter).submitQualification(body);
                } else {
                    showToast("请上传律师执业证");
                }
            } else {
                showToast("请上传律师个人照");
            }
        } else {
            showToast("请选择省市区");
        }
    }

    public void showAreaPicker() {
        // The picker opens preselected on the current ids over the loaded areas. Its callback
        // replaces the label and all three ids together, so they stay in step.
        AddressPickerHelper.create().setSelection(provinceId, cityId, districtId, serviceAreas)
                .setCallback(new AddressPickerHelper.AddressChooseListener() {
                    @Override
                    public void onAddressChoose(int p, int c, int d, String address) {
                        tvCompanyAuthQualificationInfoSelectAddr.setText(address);
                        provinceId = p;
                        cityId = c;
                        districtId = d;
                    }
                }).show(getFragmentManager());
    }

    @Override
    public void onServiceAreasLoaded(List<ServiceAreaProvinceBean> bean) {
        // The list is refilled in place, so the object showAreaPicker passes to the picker always
        // holds the latest areas.
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(true);
        serviceAreas.clear();
        serviceAreas.addAll(bean);
    }

    @Override
    public void onCityDataFailed(String msg) {
        // The row is disabled again so the picker cannot open without area data.
        showToast("获取城市数据失败");
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(false);
    }

    public void onSuccess(LawyerQualificationBean info) {
        qualification = info;

        // The district name becomes the area label, so submit treats a loaded record as having an
        // area chosen.
        tvCompanyAuthQualificationInfoSelectAddr.setText(info.getPcDistrict());
        cityId = info.getCity();
        districtId = info.getDistrict();
        provinceId = info.getProvince();

        edtCompanyAuthQualificationInfoLawyerName.setText(info.getPracticeInstitutionLawyer());
        edtCompanyAuthQualificationInfoOrganizationName.setText(info.getPracticeInstitution());
        edtCompanyAuthQualificationInfoLawyerBusinessCode.setText(info.getPcCode());
        // An attachment counts as uploaded only when it has a filename. The label is then set, the
        // stored file path becomes the preview path, and a bean holding both filenames is rebuilt
        // so submit can send it.
        if (info.getPcAttachment() != null && info.getPcAttachment().getFilename() != null) {
            tvCompanyAuthQualificationInfoLawyerBusinessPic.setText("已上传");
            businessPicLocalPath = info.getPcAttachment().getFilePath();
            businessPicUpload = new UpLoadResultBean();
            businessPicUpload.setOriFilename(info.getPcAttachment().getOriFilename());
            businessPicUpload.setFilename(info.getPcAttachment().getFilename());
        }
        if (info.getPhotoAttachment() != null && info.getPhotoAttachment().getFilename() != null) {
            tvCompanyAuthQualificationInfoLawyerPic.setText("已上传");
            personalPicLocalPath = info.getPhotoAttachment().getFilePath();
            personalPicUpload = new UpLoadResultBean();
            personalPicUpload.setFilename(info.getPhotoAttachment().getFilename());
            personalPicUpload.setOriFilename(info.getPhotoAttachment().getOriFilename());
        }

        ((LawyerQualiflcationPresenter) mPresenter).loadServiceAreas();
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
        ((LawyerQualiflcationPresenter) mPresenter).loadServiceAreas();
    }

    public void onSaveSuccess(BaseCommonBean res) {
        hideLoading();
        // RESULT_OK tells the calling screen that the qualification was saved.
        setResult(RESULT_OK);
        showSuccess("保存成功!");
    }

    @Override
    public void onFail(String errMsg) {
        hideLoading();
        showToast(errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picture screen sets RESULT_OK only after a successful upload. Any other result, such
        // as leaving it with back, which gives Android's default RESULT_CANCELED, keeps the
        // current photo bean and path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case personalPicRequestCode:
                    personalPicUpload = (UpLoadResultBean) data.getSerializableExtra("info");
                    personalPicLocalPath = data.getStringExtra("localpic");
                    // The label changes only when the returned bean has a filename, but the bean
                    // and path are stored either way.
                    if (personalPicUpload != null && personalPicUpload.getFilename() != null) {
                        tvCompanyAuthQualificationInfoLawyerPic.setText("已上传");
                    }
                    break;
                case businessPicRequestCode:
                    businessPicUpload = (UpLoadResultBean) data.getSerializableExtra("info");
                    businessPicLocalPath = data.getStringExtra("localpic");
                    if (businessPicUpload != null && businessPicUpload.getFilename() != null) {
                        tvCompanyAuthQualificationInfoLawyerBusinessPic.setText("已上传");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key opens the same confirmation dialog instead of closing at once.
        back();
    }

    private void back() {
        AbsDialog.newInstance()
                .setMessageText("编辑的信息还未保存，\n确认返回吗？")
                .setLeftButton("确定", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                        finish();
                    }
                })
                .setRightButton("取消", null)
                .show(getSupportFragmentManager());
    }
}
