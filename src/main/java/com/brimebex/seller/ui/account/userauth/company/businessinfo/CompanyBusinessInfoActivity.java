/*
 * Edits and submits a company's business information: name, credit code, license validity dates,
 * contact details and three uploaded attachments. initView asks BusinessInfoPresenter for the
 * saved data, and showCompanyInfo fills the form and seeds the attachment beans and local picture
 * paths from it. Each attachment row opens its own photo activity for a result, and
 * onActivityResult stores the returned bean and path by request code. submitInfo validates the
 * fields in order, builds the parameter map and hands it to the presenter, which answers through
 * onLoaded or onFail; both of those hide the loading indicator.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CompanyInfoBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

import java.util.HashMap;

public class CompanyBusinessInfoActivity extends BaseActivity
        implements BusinessInfoView{
    /**
     * Request codes that tell onActivityResult which attachment a result belongs to; they must
     * stay distinct because each is a case label in that switch.
     */
    private final int licenseRequestCode = 1001;
    private final int wthRequestCode = 1002;
    private final int wtzjRequestCode = 1003;
    @BindView(R.id.edt_company_auth_business_info_name)
    EditText edtCompanyAuthBusinessInfoName;
    @BindView(R.id.iv_company_auth_business_info_is_indefinite)
    ImageView ivCompanyAuthBusinessInfoIsIndefinite;
    @BindView(R.id.tv_company_auth_business_info_business_start_time)
    TextView tvCompanyAuthBusinessInfoBusinessStartTime;
    @BindView(R.id.tv_company_auth_business_info_business_end_time)
    TextView tvCompanyAuthBusinessInfoBusinessEndTime;
    @BindView(R.id.edt_company_auth_business_info_credit_code)
    EditText edtCompanyAuthBusinessInfoCreditCode;
    @BindView(R.id.edt_company_auth_business_info_contact_name)
    EditText edtCompanyAuthBusinessInfoContactName;
    @BindView(R.id.edt_company_auth_business_info_contact_tel)
    EditText edtCompanyAuthBusinessInfoContactTel;
    @BindView(R.id.edt_company_auth_business_info_contact_email)
    EditText edtCompanyAuthBusinessInfoContactEmail;
    @BindView(R.id.tv_company_auth_business_info_business_license)
    TextView tvCompanyAuthBusinessInfoBusinessLicense;
    @BindView(R.id.tv_company_auth_business_info_business_wth)
    TextView tvCompanyAuthBusinessInfoBusinessWth;
    @BindView(R.id.tv_company_auth_business_info_business_wtzj)
    TextView tvCompanyAuthBusinessInfoBusinessWtzj;
    @BindView(R.id.lly_company_auth_business_info_end_time)
    LinearLayout llyCompanyAuthBusinessInfoEndTime;
    private CompanyInfoBean companyInfo;
    /**
     * Local picture paths passed to the photo screens under "localpic". Each stays empty until a
     * picture comes back or a saved attachment supplies a file path.
     */
    private String licensePicPath = "";
    private String wthPicPath = "";
    private String wtzjPicPath = "";
    /**
     * Upload results sent with the submission; null means not uploaded, and submitInfo refuses to
     * submit while any of the three is null.
     */
    private UpLoadResultBean licenseAttachment =null;
    private UpLoadResultBean custodyAttachment = null;
    private UpLoadResultBean consignorAttachment = null;
    @Override
    protected BaseApiRequest createPresenter() {
        // Delegates to newPresenter, so the inherited presenter field is set at the same time.
        return newPresenter();
    }
    @Override
    public void onLoaded(BaseCommonBean data) {
        // Presenter success callback; routes to onSaveSuccess, which also ends the loading state
        // started in submitInfo.
        onSaveSuccess((BaseCommonBean) data);
    }

    protected BusinessInfoPresenter newPresenter() {
        // Assigns the inherited presenter field as well as returning it; the rest of the activity
        // casts that field back to BusinessInfoPresenter.
        presenter = new BusinessInfoPresenter(this);
        return (BusinessInfoPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_businessinfo;
    }

    @Override
    protected void initView() {
        setTitleText("营业信息");
        ((BusinessInfoPresenter) presenter).fetchCompanyInfo();
        // Defaults to long-term validity with the end-date row hidden; showCompanyInfo changes
        // this when the saved data says otherwise.
        setLongTermValid(true);
        // The toolbar's back arrow goes through the same confirmation dialog as the system back
        // key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void showCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
        edtCompanyAuthBusinessInfoName.setText(companyInfo.getCompanyName());
        edtCompanyAuthBusinessInfoContactEmail.setText(companyInfo.getContactEmail());
        edtCompanyAuthBusinessInfoContactTel.setText(companyInfo.getContactMobile());
        edtCompanyAuthBusinessInfoContactName.setText(companyInfo.getContactName());
        edtCompanyAuthBusinessInfoCreditCode.setText(companyInfo.getLicense());
        tvCompanyAuthBusinessInfoBusinessStartTime.setText(companyInfo.getLicenseValidStart());
        // licenseLongtermValid has three outcomes: 0 shows the end-date row and fills the saved
        // end date, 1 hides it, and null is treated like 1. Any other value leaves the toggle as
        // it was.
        if (companyInfo.getLicenseLongtermValid() != null){
            switch (companyInfo.getLicenseLongtermValid()){
                case 0:
                    setLongTermValid(false);
                    tvCompanyAuthBusinessInfoBusinessEndTime.setText(companyInfo.getLicenseValidEnd());
                    break;
                case 1:
                    setLongTermValid(true);
                    break;
                default:
                    break;
            }
        }else {
            setLongTermValid(true);
        }
        // An attachment counts as present only if it has a filename. Its filename and original
        // filename are copied into a fresh UpLoadResultBean, the same type onActivityResult
        // stores, and its file path becomes the local picture path for the photo screen.
        if (companyInfo.getLicenseAttachment() != null&&companyInfo.getLicenseAttachment().getFilename() != null){
            tvCompanyAuthBusinessInfoBusinessLicense.setText("已上传");
            licensePicPath = companyInfo.getLicenseAttachment().getFilePath();
            licenseAttachment = new UpLoadResultBean();
            licenseAttachment.setFilename(companyInfo.getLicenseAttachment().getFilename());
            licenseAttachment.setOriFilename(companyInfo.getLicenseAttachment().getOriFilename());
        }
        // Same rule for the consignor attachment, which belongs to the wtzj row and request code.
        if (companyInfo.getConsignorAttachment() != null&&companyInfo.getConsignorAttachment().getFilename() != null){
            tvCompanyAuthBusinessInfoBusinessWtzj.setText("已上传");
            wtzjPicPath = companyInfo.getConsignorAttachment().getFilePath();
            consignorAttachment = new UpLoadResultBean();
            consignorAttachment.setOriFilename(companyInfo.getConsignorAttachment().getOriFilename());
            consignorAttachment.setFilename(companyInfo.getConsignorAttachment().getFilename());
        }
        // The custody attachment belongs to the wth row and its request code.
        if (companyInfo.getCustodyAttachment() != null&&companyInfo.getCustodyAttachment().getFilename() != null){
            tvCompanyAuthBusinessInfoBusinessWth.setText("已上传");
            wthPicPath = companyInfo.getCustodyAttachment().getFilePath();
            custodyAttachment = new UpLoadResultBean();
            custodyAttachment.setFilename(companyInfo.getCustodyAttachment().getFilename());
            custodyAttachment.setOriFilename(companyInfo.getCustodyAttachment().getOriFilename());
        }
    }

    @OnClick({R.id.rly_company_auth_business_info_business_start_time, R.id.rly_company_auth_business_info_business_end_time, R.id.btn_company_auth_business_info_business_submit, R.id.iv_company_auth_business_info_is_indefinite, R.id.rly_company_auth_business_info_business_license, R.id.rly_company_auth_business_info_business_wth, R.id.rly_company_auth_business_info_business_wtzj})
    public void onViewClicked(View view) {
        // Created on every click, but only the three attachment cases fill and use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rly_company_auth_business_info_business_start_time:
                // The chosen date is shown as the picker's year, month and day strings joined with
                // hyphens; submitInfo sends this text as licenseValidStart.
                DatePickerDialogFragment fragmentStart = new DatePickerDialogFragment();
                fragmentStart.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onChoose(String year, String month, String day) {
                        tvCompanyAuthBusinessInfoBusinessStartTime.setText(year+"-"+month+"-"+day);
                    }
                });
                fragmentStart.showDialog(getFragmentManager());
                break;
            case R.id.rly_company_auth_business_info_business_end_time:
                // Works the same way as the start date, but only matters when long-term validity
                // is off.
                DatePickerDialogFragment fragment = new DatePickerDialogFragment();
                fragment.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onChoose(String year, String month, String day) {
                        tvCompanyAuthBusinessInfoBusinessEndTime.setText(year+"-"+month+"-"+day);
                    }
                });
                fragment.showDialog(getFragmentManager());
                break;
            case R.id.btn_company_auth_business_info_business_submit:
                submitInfo();
                break;
            case R.id.iv_company_auth_business_info_is_indefinite:
                // Toggles by reading the current activated state, so the image's activated flag is
                // the only record of the long-term choice.
                setLongTermValid(!ivCompanyAuthBusinessInfoIsIndefinite.isActivated());
                break;
            case R.id.rly_company_auth_business_info_business_license:
                // Passes the current local path to the photo screen under "localpic"; it is empty
                // when no picture has been set.
                bundle.putString("localpic",licensePicPath);
                startForResult(CompanyLicensePhotoActivity.class,licenseRequestCode,bundle);
                break;
            case R.id.rly_company_auth_business_info_business_wth:
                bundle.putString("localpic",wthPicPath);
                startForResult(CompanyWthPhotoActivity.class,wthRequestCode,bundle);
                break;
            case R.id.rly_company_auth_business_info_business_wtzj:
                bundle.putString("localpic",wtzjPicPath);
                startForResult(CompanyWtzjPhotoActivity.class,wtzjRequestCode,bundle);
                break;
        }
    }

    /**
     * Reads every field trimmed, then checks them one at a time and stops at the first failure
     * with its message, so each tap shows at most one error.
     */
    private void submitInfo() {
        String companyName = edtCompanyAuthBusinessInfoName.getText().toString().trim();
        String license = edtCompanyAuthBusinessInfoCreditCode.getText().toString().trim();
        String licenseValidStart = tvCompanyAuthBusinessInfoBusinessStartTime.getText().toString().trim();
        String licenseValidEnd = tvCompanyAuthBusinessInfoBusinessEndTime.getText().toString().trim();
        String contactName = edtCompanyAuthBusinessInfoContactName.getText().toString().trim();
        String contactMobile = edtCompanyAuthBusinessInfoContactTel.getText().toString().trim();
        String contactEmail = edtCompanyAuthBusinessInfoContactEmail.getText().toString().trim();
        // Checks run in this order: name, credit code, start date, contact name, mobile, mobile
        // format, email, email format, the end date if needed, the three attachments, and last the
        // credit code length.
        if (companyName.equals("")){showError("请输入名称");return;}
        if (license.equals("")){showError("请输入社会信用统一代码");return;}
        if (licenseValidStart.equals("")){showError("请选择开始时间");return;}
        if (contactName.equals("")){showError("请输入联系人名称");return;}
        if (contactMobile.equals("")){showError("请输入联系人手机号");return;}
        if (!StringValidator.isPhoneNumber(contactMobile)) {
            showError("手机号格式错误!");
            return ;
        }
        if (contactEmail.equals("")){showError("请输入联系人邮箱");return;}
        if (!StringValidator.isEmail(contactEmail)) {
            showError("联系人邮箱格式错误!");
            return ;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Long-term validity sends licenseLongtermValid as "1" with no end date; otherwise an end
        // date is required and is sent with "0". Both flag values go as strings.
        if (ivCompanyAuthBusinessInfoIsIndefinite.isActivated()){
            params.put("licenseLongtermValid","1");
        }else {
            if (licenseValidEnd.equals("")){showError("请选择到期时间");return;}
            params.put("licenseValidEnd",licenseValidEnd);
            params.put("licenseLongtermValid","0");
        }
        params.put("licenseValidStart",licenseValidStart);
        params.put("companyName",companyName);
        params.put("license",license);
        params.put("contactName",contactName);
        params.put("contactMobile",contactMobile);
        params.put("contactEmail",contactEmail);
        // Attachments go into the map as UpLoadResultBean objects rather than strings, which is
        // why the map's values are typed Object.
        if (licenseAttachment == null){showError("请上传工商营业执照附件");return;}
        params.put("licenseAttachment",licenseAttachment);
        if (custodyAttachment == null){showError("请上传委托函附件");return;}
        params.put("custodyAttachment",custodyAttachment);
        if (consignorAttachment == null){showError("请上传委托认证件照附件");return;}
        params.put("consignorAttachment",consignorAttachment);
        // Length counts characters after trimming; a 17-character code, for example, stops here
        // even after every other check has passed.
        if (license.length() != 18){showError("社会统一信用代码格式不正确!");return;}
        // Paired with hideLoading in onSaveSuccess and onFail.
        showLoading();
        ((BusinessInfoPresenter) presenter).submitInfo(params);
    }


    /**
     * The activated state is set first and then read back: activated hides the end-date row with
     * GONE, so it takes no space, and otherwise the row is shown.
     */
    private void setLongTermValid(boolean isValid){
        ivCompanyAuthBusinessInfoIsIndefinite.setActivated(isValid);
        if (ivCompanyAuthBusinessInfoIsIndefinite.isActivated()){
            llyCompanyAuthBusinessInfoEndTime.setVisibility(View.GONE);
        }else {
            llyCompanyAuthBusinessInfoEndTime.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed return leaves the stored attachment and path unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case licenseRequestCode:
                    // A successful return replaces the bean and path even when the extra is
                    // missing, which leaves the bean null, so submission asks for the upload
                    // again. The label switches to uploaded only when a filename is present and is
                    // never reset here.
                    licenseAttachment = (UpLoadResultBean) data.getSerializableExtra("info");
                    licensePicPath=data.getStringExtra("localpic");
                    if (licenseAttachment != null&&licenseAttachment.getFilename() != null){
                        tvCompanyAuthBusinessInfoBusinessLicense.setText("已上传");
                    }
                    break;
                case wthRequestCode:
                    custodyAttachment = (UpLoadResultBean) data.getSerializableExtra("info");
                    wthPicPath=data.getStringExtra("localpic");
                    if (custodyAttachment != null&&custodyAttachment.getFilename() != null){
                        tvCompanyAuthBusinessInfoBusinessWth.setText("已上传");
                    }
                    break;
                case wtzjRequestCode:
                    consignorAttachment = (UpLoadResultBean) data.getSerializableExtra("info");
                    wtzjPicPath=data.getStringExtra("localpic");
                    if (consignorAttachment != null&&consignorAttachment.getFilename() != null){
                        tvCompanyAuthBusinessInfoBusinessWtzj.setText("已上传");
                    }
                    break;
            }
        }
    }

    public void onSaveSuccess(BaseCommonBean t) {
            // Ends the loading started in submitInfo and sets RESULT_OK for the calling screen.
            hideLoading();
            setResult(RESULT_OK);
            showMessage("保存成功!");
    }

    @Override
    public void onFail(String info) {
        // Failure path: hides the loading indicator and shows the presenter's message.
        hideLoading();
        showError(info);
    }
    @Override
    public void onBackPressed() {
       // System back is intercepted so that leaving with unsaved edits must be confirmed.
       back();
    }
    private void back() {
        // The left button finishes the activity; the right button is given no listener.
        AbsDialog.newInstance()
                .setMessageText("编辑的信息还未保存，\n确认返回吗？")
                .setLeftButton("确定", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment dialogFragment, int which) {
                        finish();
                    }
                }).setRightButton("取消", null)
                .showDialog(getSupportFragmentManager());
    }

}
