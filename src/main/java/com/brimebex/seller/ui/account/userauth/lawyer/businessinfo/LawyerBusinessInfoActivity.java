/*
 * Edit screen for the business information step of lawyer authentication. initView asks the
 * presenter for the saved lawyer info, and onSuccess copies its contact fields into the three
 * contact inputs. Taps are dispatched by view id in onViewClicked: certificate type picker, start
 * and end date pickers, the indefinite toggle that hides the end-date row, the certificate
 * pictures screen opened for a result, and submit. submit validates the contact inputs, shows
 * loading and sends them through the presenter; the save response reaches onSaveSuccess via
 * onLoaded. Leaving the screen goes through a confirmation dialog.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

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
import com.brimebex.seller.model.LawyerInfoBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.datepicker.DataPickerDialogFragment;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class LawyerBusinessInfoActivity extends BaseActivity implements LawyerBusinessInfoView {

    @BindView(R.id.edt_lawer_auth_business_info_name)
    EditText edtLawerAuthBusinessInfoName;
    @BindView(R.id.edt_lawer_auth_business_info_id_number)
    EditText edtLawerAuthBusinessInfoIdNumber;
    @BindView(R.id.tv_lawer_auth_business_info_select_certificate_type)
    TextView tvLawerAuthBusinessInfoSelectCertificateType;
    @BindView(R.id.tv_lawer_auth_business_info_start_time)
    TextView tvLawerAuthBusinessInfoStartTime;
    @BindView(R.id.tv_lawer_auth_business_info_end_time)
    TextView tvLawerAuthBusinessInfoEndTime;
    @BindView(R.id.iv_lawer_auth_business_info_is_indefinite)
    ImageView ivLawerAuthBusinessInfoIsIndefinite;
    @BindView(R.id.lly_lawer_auth_business_info_end_time)
    LinearLayout llyLawerAuthBusinessInfoEndTime;
    @BindView(R.id.tv_lawer_auth_business_info_certificates_attachment)
    TextView tvLawerAuthBusinessInfoCertificatesAttachment;
    @BindView(R.id.edt_lawer_auth_business_info_contact_name)
    EditText edtLawerAuthBusinessInfoContactName;
    @BindView(R.id.edt_lawer_auth_business_info_contact_tel)
    EditText edtLawerAuthBusinessInfoContactTel;
    @BindView(R.id.edt_lawer_auth_business_info_contact_email)
    EditText edtLawerAuthBusinessInfoContactEmail;
    /**
     * Filled by onSuccess with the most recently fetched info.
     */
    private LawyerInfoBean lawyerInfo;

    private DataPickerDialogFragment pickerDialog;

    /**
     * Picker entries; the type picker opens only when this list is non-empty.
     */
    private ArrayList<String> certificateTypes = new ArrayList<>();

    /**
     * -1 means no type has been chosen yet, and the picker then starts at position 0.
     */
    private int selectedTypeIndex = -1;

    /**
     * Upload results and local file paths returned by the certificate pictures screen; the local
     * paths are sent back to it in the bundle each time it is reopened.
     */
    private UpLoadResultBean headPicInfo = null;
    private UpLoadResultBean backPicInfo = null;

    private String headLocalPicPath = null;
    private String backLocalPicPath = null;

    /**
     * Request code for the certificate pictures screen. onActivityResult compares against
     * this.requestCode because its parameter of the same name shadows the field.
     */
    private final int requestCode = 1001;

    @Override
    protected BaseApiRequest createPresenter() {
        // Goes through newPresenter so a subclass can supply another LawyerBusinessInfoPresenter;
        // the casts elsewhere in this class require that type.
        return newPresenter();
    }

    /**
     * The cast assumes every onLoaded in this screen is a save response.
     */
    @Override
    public void onLoaded(BaseCommonBean o) {
        onSaveSuccess((BaseCommonBean) o);
    }

    protected LawyerBusinessInfoPresenter newPresenter() {
        return new LawyerBusinessInfoPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("\u4e3b\u4f53\u4fe1\u606f");
        ((LawyerBusinessInfoPresenter) presenter).fetchLawyerInfo();
        // Starts in the indefinite state, so the end-date row stays hidden until the user toggles
        // it off.
        setIndefinite(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @OnClick({R.id.iv_lawer_auth_business_info_is_indefinite, R.id.rly_lawer_auth_business_info_select_certificate_type, R.id.rly_lawer_auth_business_info_start_time, R.id.rly_lawer_auth_business_info_end_time, R.id.rly_lawer_auth_business_info_certificates_attachment, R.id.btn_lawer_auth_business_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_lawer_auth_business_info_select_certificate_type:
                if (certificateTypes != null && certificateTypes.size() > 0) {
                    // Reopening the picker preselects the last chosen index; with nothing chosen
                    // it starts at 0.
                    if (selectedTypeIndex != -1) {
                        new DataPickerDialogFragment();
                        pickerDialog = DataPickerDialogFragment.newInstance(certificateTypes, selectedTypeIndex);
                    } else {
                        new DataPickerDialogFragment();
                        pickerDialog = DataPickerDialogFragment.newInstance(certificateTypes, 0);
                    }
                    pickerDialog.show(getFragmentManager(), "DataPickerDialogFragment");

                    // The listener is set after show(). A choice updates both selectedTypeIndex
                    // and the label; for example, choosing position 2 stores 2, so the next open
                    // starts there.
                    pickerDialog.setOnItemChooseListener(new DataPickerDialogFragment.OnItemChooseListener() {
                        @Override
                        public void onItemChoose(int position) {
                            selectedTypeIndex = position;
                            tvLawerAuthBusinessInfoSelectCertificateType.setText(certificateTypes.get(position).toString());
                        }
                    });
                }

                break;
            case R.id.rly_lawer_auth_business_info_start_time:
                DatePickerDialogFragment dpDialogStart = new DatePickerDialogFragment();
                dpDialogStart.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onDateChoose(String year, String month, String day) {
                        // The label is the three picker strings joined with hyphens in
                        // year-month-day order; any padding comes from what the picker passes.
                        tvLawerAuthBusinessInfoStartTime.setText(year + "-" + month + "-" + day);
                    }
                });
                dpDialogStart.showDialog(getFragmentManager());
                break;
            case R.id.rly_lawer_auth_business_info_end_time:
                DatePickerDialogFragment dpDialogEnd = new DatePickerDialogFragment();
                dpDialogEnd.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onDateChoose(String year, String month, String day) {
                        tvLawerAuthBusinessInfoEndTime.setText(year + "-" + month + "-" + day);
                    }
                });
                dpDialogEnd.showDialog(getFragmentManager());
                break;
            case R.id.iv_lawer_auth_business_info_is_indefinite:
                // Toggles from the icon's current activated state, so the icon itself holds the
                // flag and no separate field does.
                setIndefinite(!ivLawerAuthBusinessInfoIsIndefinite.isActivated());
                break;
            case R.id.rly_lawer_auth_business_info_certificates_attachment:
                //带值回调打开页面
                Bundle bundle = new Bundle();
                // Both paths are null until the pictures screen first returns; Bundle stores null
                // strings as they are.
                bundle.putString("headlocalpic", headLocalPicPath);
                bundle.putString("backlocalpic", backLocalPicPath);
                openActivityForResult(LawyerCertificatesPicActivity.class, requestCode, bundle);
                break;
            case R.id.btn_lawer_auth_business_info_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String name = edtLawerAuthBusinessInfoContactName.getText().toString();
        String tel = edtLawerAuthBusinessInfoContactTel.getText().toString();
        String email = edtLawerAuthBusinessInfoContactEmail.getText().toString();

        HashMap<String, Object> body = new HashMap<>();

        // Checks run in order: name, phone empty, phone format, email empty, email format. The
        // first failure shows its message and returns before showLoading, so no loading indicator
        // is left showing. Values are compared untrimmed, so input made only of spaces passes the
        // empty checks.
        if (name.equals("")) {
            onError3("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u540d\u79f0");
            return;
        }
        if (tel.equals("")) {
            onError3("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u624b\u673a\u53f7");
            return;
        }
        if (!StringValidator.isPhoneNumber(tel)) {
            onError3("\u8054\u7cfb\u4eba\u624b\u673a\u53f7\u683c\u5f0f\u9519\u8bef");
            return;
        }
        if (email.equals("")) {
            onError3("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u90ae\u7bb1");
            return;
        }
        if (!StringValidator.isEmail(email)) {
            onError3("\u8054\u7cfb\u4eba\u90ae\u7bb1\u683c\u5f0f\u9519\u8bef!");
            return;
        }

        // Only these three contact values go into the request body.
        body.put("contactName", name);
        body.put("contactMobile", tel);
        body.put("contactEmail", email);

        // This showLoading is matched by hideLoading in onSaveSuccess; a failed save goes to
        // onFail, which calls onError3.
        showLoading();
        ((LawyerBusinessInfoPresenter) presenter).submitInfo(body);
    }

    private void setIndefinite(boolean indefinite) {
        ivLawerAuthBusinessInfoIsIndefinite.setActivated(indefinite);
        // Reads back the activated state just set, so the row is GONE when indefinite and VISIBLE
        // otherwise.
        if (ivLawerAuthBusinessInfoIsIndefinite.isActivated()) {
            llyLawerAuthBusinessInfoEndTime.setVisibility(View.GONE);
        } else {
            llyLawerAuthBusinessInfoEndTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetch result: fills only the three contact inputs, and Android's TextView shows a null value
     * as empty text.
     */
    public void onSuccess(LawyerInfoBean lawyerInfo) {

        this.lawyerInfo = lawyerInfo;

        edtLawerAuthBusinessInfoContactEmail.setText(lawyerInfo.getContactEmail());
        edtLawerAuthBusinessInfoContactName.setText(lawyerInfo.getContactName());
        edtLawerAuthBusinessInfoContactTel.setText(lawyerInfo.getContactMobile());

    }

    @Override
    public void onFailure(String message) {
        onError3(message);
    }

    /**
     * The screen stays open after saving; RESULT_OK reaches only a caller that started this
     * activity for a result, and only once the activity finishes.
     */
    public void onSaveSuccess(BaseCommonBean message) {
        hideLoading();
        setResult(RESULT_OK);
        showToast("\u4fdd\u5b58\u6210\u529f!");
    }

    @Override
    public void onFail(String message) {
        onError3(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // The keys headinfo, headlocalpic, backinfo and backlocalpic must match what the
            // pictures screen puts in its result intent. Each value is overwritten even when
            // missing, so a result without one side clears that side.
            headPicInfo = (UpLoadResultBean) data.getSerializableExtra("headinfo");
            headLocalPicPath = data.getStringExtra("headlocalpic");
            backPicInfo = (UpLoadResultBean) data.getSerializableExtra("backinfo");
            backLocalPicPath = data.getStringExtra("backlocalpic");
            // The label changes only when both sides have upload results with non-null filenames;
            // otherwise it keeps its previous text.
            if (headPicInfo != null && backPicInfo != null) {
                if (headPicInfo.getFilename() != null && backPicInfo.getFilename() != null) {
                    tvLawerAuthBusinessInfoCertificatesAttachment.setText("\u5df2\u4e0a\u4f20");

                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Both hardware back and the toolbar arrow go through back(), so every exit asks for
        // confirmation, even after a successful save.
        back();
    }


    private void back() {

        // The left button finishes the activity; the right button has no listener attached here.
        AbsDialog.newInstance().setMessageText("\u7f16\u8f91\u7684\u4fe1\u606f\u8fd8\u672a\u4fdd\u5b58\uff0c\n\u786e\u8ba4\u8fd4\u56de\u5417\uff1f").setLeftButton("\u786e\u5b9a", new OnFragmentClickListener() {
            @Override
            public void onFragmentButtonClicked(DialogFragment fragment, int buttonCode) {
                finish();
            }
        }).setRightButton("\u53d6\u6d88", null).showDialog(getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        // Layout whose ids the @BindView fields and the @OnClick handler refer to.
        return R.layout.activity_lawyer_business_info;
    }
}
