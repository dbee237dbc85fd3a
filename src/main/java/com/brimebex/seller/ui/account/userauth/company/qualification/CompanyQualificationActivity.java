/*
 * Edits a company's practice qualification. On start it asks the presenter to load the stored
 * record, prefills the form from it, and then requests service areas, which enable the address row
 * and feed the address picker. The two photos come from separate picture screens through
 * onActivityResult, each yielding an UpLoadResultBean and a path. Submitting validates the inputs,
 * builds one field map and hands it to the presenter. A save result finishes the screen with
 * RESULT_OK, and leaving by the back key or the toolbar always asks for confirmation first.
 */
package com.brimebex.seller.ui.account.userauth.company.qualification;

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
import com.brimebex.seller.model.CompanyQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation.LawyerBusinessPicActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation.LawyerPersonalPicActivity;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.dialog.AddressPickerHelper;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanyQualificationActivity extends BaseActivity implements
        CompanyQualificationView {


    @BindView(R.id.edt_company_auth_qualification_info_name)
    EditText edtCompanyAuthQualificationInfoName;
    @BindView(R.id.edt_company_auth_qualification_info_lawyer_name)
    EditText edtCompanyAuthQualificationInfoLawyerName;
    @BindView(R.id.edt_company_auth_qualification_info_organization_name)
    EditText edtCompanyAuthQualificationInfoOrganizationName;
    @BindView(R.id.edt_company_auth_qualification_info_lawyer_business_code)
    EditText edtCompanyAuthQualificationInfoLawyerBusinessCode;
    @BindView(R.id.tv_company_auth_qualification_info_lawyer_pic)
    TextView tvCompanyAuthQualificationInfoLawyerPic;
    @BindView(R.id.tv_company_auth_qualification_info_lawyer_business_pic)
    TextView tvCompanyAuthQualificationInfoLawyerBusinessPic;
    @BindView(R.id.tv_company_auth_qualification_info_select_addr)
    TextView tvCompanyAuthQualificationInfoSelectAddr;
    @BindView(R.id.rly_company_auth_qualification_info_select_addr)
    RelativeLayout rlyCompanyAuthQualificationInfoSelectAddr;

    private CompanyQualificationBean qualification;

    /**
     * Shared with AddressPickerHelper as its data; showServiceAreas refills this same list
     * instance in place.
     */
    private List<ServiceAreaProvinceBean> areaList;

    /**
     * These stay 0 until onSuccess or a picker choice sets them, so the picker always gets
     * an initial selection.
     */
    private Integer province = 0;
    private Integer city = 0;
    private Integer district = 0;

    /**
     * These must stay final with constant initializers, because onActivityResult uses them as
     * switch case labels.
     */
    private final int personalPicRequest = 1001;
    private final int businessPicRequest = 1002;

    /**
     * Paths passed to the picture screens as "localpic". They are filled by onSuccess with the
     * stored file path, or by a picture screen's result.
     */
    private String personalPicPath = "";
    private String businessPicPath = "";

    /**
     * Null means that photo is missing, which blocks submission. onSuccess rebuilds them from
     * stored attachments, so an already uploaded photo need not be sent again.
     */
    private UpLoadResultBean personalPicResult = null;
    private UpLoadResultBean businessPicResult = null;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_qualification;
    }

    @Override
    public void onLoaded(BaseCommonBean t) {
        onSaveSuccess(t);
    }

    protected CompanyQualificationPresenter buildPresenter() {
        return new CompanyQualificationPresenter(this);
    }

    @Override
    protected void initViews() {
        initToolbar("执业资质信息");
        //设置地址选择不可点击
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(false);
        //获取基础资质信息
        ((CompanyQualificationPresenter) presenter).loadQualification();
        areaList = new ArrayList<>();
        // Toolbar navigation goes through back(), so it asks for confirmation just like the back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @OnClick({R.id.rly_company_auth_qualification_info_lawyer_pic,
            R.id.rly_company_auth_qualification_info_lawyer_business_pic,
            R.id.rly_company_auth_qualification_info_select_addr,
            R.id.btn_company_auth_business_info_business_submit
    })
    public void onViewClicked(View view) {
        // Each picture screen gets the current path under "localpic", the same key
        // CompanyWtzjPhotoActivity reads to preload its preview.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rly_company_auth_qualification_info_lawyer_pic:
                bundle.putString("localpic", personalPicPath);
                startPageForResultWithBundle(LawyerPersonalPicActivity.class,
                        personalPicRequest, bundle);
                break;
            case R.id.rly_company_auth_qualification_info_lawyer_business_pic:
                bundle.putString("localpic", businessPicPath);
                startPageForResultWithBundle(LawyerBusinessPicActivity.class,
                        businessPicRequest, bundle);
                break;
            case R.id.rly_company_auth_qualification_info_select_addr:
                // The address row becomes clickable only after showServiceAreas has filled
                // areaList.
                setItemClickListener();
                break;
            case R.id.btn_company_auth_business_info_business_submit:
                loadFirstPage();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form and submits it. The checks stop at the first failure and show one
     * message, in this order: office name, organization, certificate number, lawyer name,
     * certificate length, address, personal photo, then certificate photo.
     */
    private void loadFirstPage() {

        String lawyerOfficeName = edtCompanyAuthQualificationInfoName.getText().toString().trim();
        String lawyerName = edtCompanyAuthQualificationInfoLawyerName.getText().toString().trim();
        String practiceOrgName = edtCompanyAuthQualificationInfoOrganizationName
                .getText().toString().trim();
        String practiceCertNo = edtCompanyAuthQualificationInfoLawyerBusinessCode
                .getText().toString().trim();

        if (lawyerOfficeName.equals("")) {
            onError3("请输入律师事务所名称");
            return;
        }

        if (practiceOrgName.equals("")) {
            onError3("请输入执业机构名称");
            return;
        }
        if (practiceCertNo.equals("")) {
            onError3("请输入律师执业证编号");
            return;
        }
        if (lawyerName.equals("")) {
            onError3("请输入律师名称");
            return;
        }
        // The certificate number must be exactly 17 characters after trimming, so a 16-character
        // value fails here even though it passed the emptiness check.
        if (practiceCertNo.length() != 17) {
            onError3("执业证编号格式不正确!");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        // The address text is the only check that a region was chosen. It is filled by onSuccess
        // or by the picker, and the province, city and district codes are sent along with it.
        if (!tvCompanyAuthQualificationInfoSelectAddr.getText().toString().equals("")) {
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            map.put("practiceInstitution", practiceOrgName);
            map.put("pcCode", practiceCertNo);
            map.put("director", lawyerName);
            map.put("lawOfficeName", lawyerOfficeName);
        } else {
            onError3("请选择省市区");
            return;
        }
        // The attachments go into the map as UpLoadResultBean objects, either from a picture
        // screen or rebuilt in onSuccess.
        if (personalPicResult != null) {
            map.put("photoAttachment", personalPicResult);
        } else {
            onError3("请上传律师个人照");
            return;
        }
        if (businessPicResult != null) {
            map.put("pcAttachment", businessPicResult);
        } else {
            onError3("请上传律师执业证");
            return;
        }

        // The loading state is dismissed by onSaveSuccess or onFail.
        showLoading();
        ((CompanyQualificationPresenter) presenter).submitQualification(map);
    }

    /**
     * Prefills the form from the stored qualification, then requests service areas. onFailure
     * requests them too, so the picker data is loaded either way.
     */
    public void onSuccess(CompanyQualificationBean bean) {

        qualification = bean;
        // The region codes are taken from the same bean as the district text, so the picker's
        // initial selection matches the displayed address.
        tvCompanyAuthQualificationInfoSelectAddr.setText(bean.getPcDistrict());
        city = bean.getCity();
        district = bean.getDistrict();
        province = bean.getProvince();
        edtCompanyAuthQualificationInfoName.setText(bean.getLawOfficeName());
        edtCompanyAuthQualificationInfoLawyerName.setText(bean.getDirector());
        edtCompanyAuthQualificationInfoOrganizationName.setText(bean.getPracticeInstitution());
        edtCompanyAuthQualificationInfoLawyerBusinessCode.setText(bean.getPcCode());
        // An attachment counts only when it has a filename. Its file path becomes the picture
        // screen's "localpic", and a new UpLoadResultBean carries the original and stored
        // filenames for submission.
        if (bean.getPcAttachment() != null && bean.getPcAttachment().getFilename() != null) {
            tvCompanyAuthQualificationInfoLawyerBusinessPic.setText("已上传");
            businessPicPath = bean.getPcAttachment().getFilePath();
            businessPicResult = new UpLoadResultBean();
            businessPicResult.setOriFilename(bean.getPcAttachment().getOriFilename());
            businessPicResult.setFilename(bean.getPcAttachment().getFilename());
        }
        if (bean.getPhotoAttachment() != null && bean.getPhotoAttachment().getFilename() != null) {
            tvCompanyAuthQualificationInfoLawyerPic.setText("已上传");
            personalPicPath = bean.getPhotoAttachment().getFilePath();
            personalPicResult = new UpLoadResultBean();
            personalPicResult.setFilename(bean.getPhotoAttachment().getFilename());
            personalPicResult.setOriFilename(bean.getPhotoAttachment().getOriFilename());
        }
        ((CompanyQualificationPresenter) presenter).loadServiceAreas();
    }

    /**
     * A failed load still shows the message and goes on to load service areas, leaving the form
     * empty but usable.
     */
    @Override
    public void onFailure(String msg) {
        onError3(msg);
        ((CompanyQualificationPresenter) presenter).loadServiceAreas();
    }

    /**
     * Reached through onLoaded after a submit; RESULT_OK tells the opener that the qualification
     * was saved.
     */
    public void onSaveSuccess(BaseCommonBean bean) {
        dismissLoading();
        setResult(RESULT_OK);
        showToastAndFinish("保存成功!");
    }

    /**
     * Submit failure: clears the loading state set by loadFirstPage and shows the message.
     */
    @Override
    public void onFail(String errorMsg) {
        dismissLoading();
        onError3(errorMsg);
    }

    /**
     * Opens the picker at the current province, city and district codes over areaList; a choice
     * updates both the text and the codes.
     */
    public void setItemClickListener() {
        AddressPickerHelper.create().setSelection(province,
                city, district, areaList).setCallback(new AddressPickerHelper
                .AddressChooseListener() {
            @Override
            public void onAddressChoose(int province, int city, int district, String address) {
                tvCompanyAuthQualificationInfoSelectAddr.setText(address);
                // The parameters shadow the fields, hence the qualified this.
                CompanyQualificationActivity.this.province = province;
                CompanyQualificationActivity.this.district = district;
                CompanyQualificationActivity.this.city = city;
            }
        }).show(getFragmentManager());
    }

    @Override
    public void showServiceAreas(List<ServiceAreaProvinceBean> list) {
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(true);
        // Clearing before addAll replaces the contents on a repeat load instead of appending to
        // them.
        areaList.clear();
        areaList.addAll(list);
    }

    @Override
    public void showServiceAreaError(String msg) {
        // On failure the row is made unclickable again, and a fixed message is shown in place of
        // msg.
        onError3("获取城市数据失败");
        rlyCompanyAuthQualificationInfoSelectAddr.setClickable(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are used; a cancelled picture screen leaves the stored result and
        // path as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case personalPicRequest:
                    // The extras "info" and "localpic" match the keys CompanyWtzjPhotoActivity
                    // returns. The result is stored even without a filename, but the label changes
                    // only when one is present.
                    personalPicResult = (UpLoadResultBean) data.getSerializableExtra("info");
                    personalPicPath = data.getStringExtra("localpic");
                    if (personalPicResult != null && personalPicResult.getFilename() != null) {
                        tvCompanyAuthQualificationInfoLawyerPic.setText("已上传");
                    }
                    break;
                case businessPicRequest:
                    businessPicResult = (UpLoadResultBean) data.getSerializableExtra("info");
                    businessPicPath = data.getStringExtra("localpic");
                    if (businessPicResult != null && businessPicResult.getFilename() != null) {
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
        back();
    }

    /**
     * Asks for confirmation before leaving. Only the left button finishes the screen; the right
     * one is given no listener.
     */
    private void back() {

        AbsDialog.newInstance()
                .setMessageText("编辑的信息还未保存，\n确认返回吗？")
                .setLeftButton("确定", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int resId) {
                        finish();
                    }
                })
                .setRightButton("取消", null)
                .show(getSupportFragmentManager());
    }
}
