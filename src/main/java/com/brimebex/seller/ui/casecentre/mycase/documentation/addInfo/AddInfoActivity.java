/*
 * Form screen for entering or editing the contact and identity details of a plaintiff or
 * defendant. initData reads an edit type and an optional detail object from the intent, relabels
 * and pre-fills the form, then asks AddInfoPresenter for provinces and the nationality dictionary.
 * Picker dialogs and the ID-card OCR result write both the visible text and the matching codes
 * into detail, while typed fields are read straight from the EditTexts at save time. Saving
 * validates the fields in order, builds a parameter map and hands it to the presenter, and results
 * come back through the AddInfoView callbacks.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.model.OcrIdcardInfoBean;
import com.brimebex.seller.model.PlaintDetailBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.widget.dialog.BottomListDialog;
import com.brimebex.seller.widget.dialog.NationPickerHelper;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddInfoActivity extends BaseActivity implements AddInfoView {

    @BindView(R.id.edt_add_info_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_add_info_name)
    EditText edtName;
    @BindView(R.id.edt_add_info_license)
    EditText edtLicense;
    @BindView(R.id.edt_add_info_registered_address)
    EditText edtRegisteredAddress;
    @BindView(R.id.edt_add_info_address)
    EditText edtAddress;

    @BindView(R.id.tv_add_info_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_add_info_gender)
    TextView tvGender;
    @BindView(R.id.tv_add_info_nation)
    TextView tvNation;
    @BindView(R.id.tv_add_info_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_add_info_gender_title)
    TextView tvGenderTitle;


    @BindView(R.id.tv_add_info_save)
    TextView tvSave;

    @BindView(R.id.tv_add_info_positive)
    TextView tvPositive;

    /**
     * Edit mode from the "type" extra: 1 labels the form for the plaintiff, 2 for the defendant;
     * the default of -1 or any other value keeps the layout's own labels and skips fillForm.
     */
    private int editType;
    /**
     * Holds the values that are picked rather than typed (birthday, gender code, nation code and
     * name, id, region, license type, party type) and is the source for those keys in the save
     * map; the pickers and OCR write into it.
     */
    private PlaintDetailBean.ListBean detail;

    /**
     * Built on the first tap of the gender field and reused on later taps, so its listener is
     * attached only once.
     */
    private BottomListDialog genderDialog;

    /**
     * Filled by onNationsLoaded; until that callback runs it is empty, so a nation picker opened
     * earlier is handed no entries.
     */
    private List<NationDataBean.LAWNATIONALITYBean.NationBean> nationList = new ArrayList<>();

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Protected so a subclass can return a different AddInfoPresenter; the casts of mPresenter
     * elsewhere in this class rely on the presenter being an AddInfoPresenter.
     */
    protected AddInfoPresenter newPresenter() {
        return new AddInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_info;
    }

    @Override
    protected void initData() {
        // Both extras come from the caller: "type" picks the labels, and "data" may be absent, in
        // which case fillForm substitutes an empty detail.
        editType = getIntent().getIntExtra("type", -1);
        detail = (PlaintDetailBean.ListBean) getIntent().getSerializableExtra("data");

        // Only types 1 and 2 call fillForm, so only they get a non-null detail when no "data"
        // extra was passed.
        if (editType == 1) {
            setPageTitle("编辑原告信息");
            tvNameTitle.setText("原告姓名");
            tvGenderTitle.setText("原告性别");
            edtName.setHint("请输入原告姓名");
            fillForm();
        } else if (editType == 2) {
            setPageTitle("编辑被告信息");
            tvNameTitle.setText("被告姓名");
            tvGenderTitle.setText("被告性别");
            edtName.setHint("请输入被告姓名");
            fillForm();
        }


        ((AddInfoPresenter) mPresenter).loadProvinces();
        ((AddInfoPresenter) mPresenter).loadNations();

    }

    /**
     * Copies detail into the form, or creates an empty detail when none was passed so the pickers
     * and OCR have an object to write into.
     */
    private void fillForm() {
        if (detail != null) {
            edtMobile.setText(detail.getMobile());
            edtName.setText(detail.getName());
            // Gender code 1 shows as male and any other non-null code as female; a null code
            // leaves the field blank, so the save check for gender catches it.
            if (detail.getGender() != null) {
                if (detail.getGender() == 1) {
                    tvGender.setText("男");
                } else {
                    tvGender.setText("女");
                }
            }

            tvNation.setText(detail.getNationName());
            tvBirthday.setText(detail.getBirthday());
            edtLicense.setText(detail.getLicense());
            edtRegisteredAddress.setText(detail.getRegisteredAddress());
            edtAddress.setText(detail.getAddress());
        } else {
            detail = new PlaintDetailBean.ListBean();
        }
    }

    /**
     * One handler for all five clickable views, chosen by view id; the listeners are attached in
     * AddInfoActivity_ViewBinding.
     */
    @OnClick({R.id.tv_add_info_birthday, R.id.tv_add_info_gender, R.id.tv_add_info_save, R.id.tv_add_info_nation, R.id.tv_add_info_positive})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_info_birthday:
                showDatePicker();
                break;
            case R.id.tv_add_info_gender:
                showGenderDialog();
                break;
            case R.id.tv_add_info_save:
                // Checks run in the order the fields appear and stop at the first failure, showing
                // its message through onError3 and sending nothing.
                if (edtMobile.getText().toString().isEmpty()) {
                    onError3("请输入手机号码");
                    return;
                }
                if (edtName.getText().toString().isEmpty()) {
                    onError3("请输入姓名");
                    return;
                }

                if (tvGender.getText().toString().isEmpty()) {
                    onError3("请选择性别");
                    return;
                }

                if (tvBirthday.getText().toString().isEmpty()) {
                    onError3("请选择出生日期");
                    return;
                }

                if (edtLicense.getText().toString().isEmpty()
                        && edtLicense.getText().toString().length() < 18) {
                    onError3("请输入正确的证件号码");
                    return;
                }

                if (edtRegisteredAddress.getText().toString().isEmpty()) {
                    onError3("请输入户口所在地");
                    return;
                }

                if (edtAddress.getText().toString().isEmpty()) {
                    onError3("请输入现居地");
                    return;
                }
                // Typed fields are read from the EditTexts here, while birthday, gender, nation,
                // region, id, licenseType and type are read from detail, so they carry whatever
                // the incoming detail, the pickers or OCR last set.
                HashMap<String, Object> data = new HashMap<>();

                data.put("address", edtAddress.getText().toString());
                data.put("birthday", detail.getBirthday());
                data.put("city", detail.getCity());
                data.put("district", detail.getDistrict());
                data.put("gender", detail.getGender());
                data.put("id", detail.getId());
                data.put("license", edtLicense.getText().toString());
                data.put("licenseType", detail.getLicenseType());
                data.put("mobile", edtMobile.getText().toString());
                data.put("name", edtName.getText().toString());
                data.put("nation", detail.getNation());
                data.put("province", detail.getProvince());
                data.put("registeredAddress", edtRegisteredAddress.getText().toString());
                data.put("type", detail.getType());
                ((AddInfoPresenter) mPresenter).saveInfo(data);
                break;
            case R.id.tv_add_info_nation:
                showNationDialog();
                break;
            case R.id.tv_add_info_positive:
                pickPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * Limits the picker to a single image; both callbacks send that file to OCR as side "1" with
     * legalRoll "1" and show the loading indicator, which onOcrSuccess hides.
     */
    private void pickPhoto() {
        ImagePicker.getInstance()
                .setMaxCount(1)
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String imagePath) {
                        File file = new File(imagePath);
                        ((AddInfoPresenter) mPresenter).uploadOcr(file, "1", "1");
                        showLoading();
                    }

                    @Override
                    public void onPickedList(List<String> imagePathList) {
                        // Takes only the first path, so the list must hold at least one entry.
                        File file = new File(imagePathList.get(0));
                        ((AddInfoPresenter) mPresenter).uploadOcr(file, "1", "1");
                        showLoading();
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }


    /**
     * Shows nationList in the nation picker; the chosen code must be a numeric string, since
     * Integer.parseInt throws otherwise, and it is stored on detail together with the displayed
     * name.
     */
    private void showNationDialog() {
        NationPickerHelper.create()
                .setSelection(0, nationList)
                .setListener(new NationPickerHelper.NationSelectListener() {
                    @Override
                    public void onNationChoose(String nationCode, String nationName) {
                        tvNation.setText(nationName);
                        detail.setNationName(tvNation.getText().toString());
                        detail.setNation(Integer.parseInt(nationCode));
                    }
                })
                .show(getFragmentManager());
    }

    /**
     * Joins the three picked parts with hyphens, for example 1990, 05 and 03 become 1990-05-03,
     * and stores the same string in detail so the saved birthday matches the screen.
     */
    private void showDatePicker() {
        DatePickerDialogFragment picker = new DatePickerDialogFragment();
        picker.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
            @Override
            public void onDateChoose(String year, String month, String day) {
                tvBirthday.setText(year + "-" + month + "-" + day);
                detail.setBirthday(tvBirthday.getText().toString());
            }
        });
        picker.show(getFragmentManager());
    }

    /**
     * Maps the dialog items to the gender codes used by fillForm and the save map.
     */
    private void showGenderDialog() {
        if (genderDialog == null) {
            genderDialog = BottomListDialog.newInstance()
                    .addItem("男")
                    .addItem("女")
                    .setItemClickListener(new OnFragmentClickListener() {
                        @Override
                        public void onFragmentButtonClicked(DialogFragment fragment, int buttonIndex) {
                            // Index 0 is the first item added, male, and stores code 1; index 1,
                            // female, stores code 2; any other index changes nothing but still
                            // dismisses the dialog.
                            switch (buttonIndex) {
                                case 0:
                                    tvGender.setText("男");
                                    detail.setGender(1);
                                    break;
                                case 1:
                                    tvGender.setText("女");
                                    detail.setGender(2);
                                    break;
                                default:
                                    break;
                            }
                            fragment.dismiss();
                        }
                    });
        }
        genderDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onProvincesLoaded(List<ServiceAreaProvinceBean> beans) {

    }

    /**
     * Clears the list first so a repeated load does not duplicate entries, then adds the 57
     * dictionary entries in this fixed order, which becomes their position in the list handed to
     * the nation picker.
     */
    @Override
    public void onNationsLoaded(NationDataBean bean) {
        nationList.clear();
        nationList.add(bean.getLAW_NATIONALITY().getHAN_NATIONALITY());
        nationList.add(bean.getLAW_NATIONALITY().getMONGOLIAN());
        nationList.add(bean.getLAW_NATIONALITY().getHUI());
        nationList.add(bean.getLAW_NATIONALITY().getTIBETAN());
        nationList.add(bean.getLAW_NATIONALITY().getUIGHUR());
        nationList.add(bean.getLAW_NATIONALITY().getHMONG());
        nationList.add(bean.getLAW_NATIONALITY().getYI_PEOPLE());
        nationList.add(bean.getLAW_NATIONALITY().getZHUANG());
        nationList.add(bean.getLAW_NATIONALITY().getBUYI());
        nationList.add(bean.getLAW_NATIONALITY().getKOREAN());
        nationList.add(bean.getLAW_NATIONALITY().getMANCHU());
        nationList.add(bean.getLAW_NATIONALITY().getDONG());
        nationList.add(bean.getLAW_NATIONALITY().getYAO_NATIONALITY());
        nationList.add(bean.getLAW_NATIONALITY().getBAI());
        nationList.add(bean.getLAW_NATIONALITY().getTUJIA());
        nationList.add(bean.getLAW_NATIONALITY().getHANI());
        nationList.add(bean.getLAW_NATIONALITY().getKAZAKH());
        nationList.add(bean.getLAW_NATIONALITY().getDAI());
        nationList.add(bean.getLAW_NATIONALITY().getLI());
        nationList.add(bean.getLAW_NATIONALITY().getLI_SU());
        nationList.add(bean.getLAW_NATIONALITY().getWA());
        nationList.add(bean.getLAW_NATIONALITY().getSHE());
        nationList.add(bean.getLAW_NATIONALITY().getGAOSHAN());
        nationList.add(bean.getLAW_NATIONALITY().getLAHU());
        nationList.add(bean.getLAW_NATIONALITY().getAQUARIUM());
        nationList.add(bean.getLAW_NATIONALITY().getDONGXIANG());
        nationList.add(bean.getLAW_NATIONALITY().getNAXI());
        nationList.add(bean.getLAW_NATIONALITY().getJINGPO());
        nationList.add(bean.getLAW_NATIONALITY().getKIRGIZ());
        nationList.add(bean.getLAW_NATIONALITY().getTU());
        nationList.add(bean.getLAW_NATIONALITY().getDAUR());
        nationList.add(bean.getLAW_NATIONALITY().getMULAO());
        nationList.add(bean.getLAW_NATIONALITY().getQIANG());
        nationList.add(bean.getLAW_NATIONALITY().getBLANG());
        nationList.add(bean.getLAW_NATIONALITY().getSALAR());
        nationList.add(bean.getLAW_NATIONALITY().getMAONAN());
        nationList.add(bean.getLAW_NATIONALITY().getGELAO());
        nationList.add(bean.getLAW_NATIONALITY().getXIBE());
        nationList.add(bean.getLAW_NATIONALITY().getACHANG());
        nationList.add(bean.getLAW_NATIONALITY().getPUMI());
        nationList.add(bean.getLAW_NATIONALITY().getTAJIK());
        nationList.add(bean.getLAW_NATIONALITY().getNU());
        nationList.add(bean.getLAW_NATIONALITY().getUZBEK());
        nationList.add(bean.getLAW_NATIONALITY().getRUSSIAN());
        nationList.add(bean.getLAW_NATIONALITY().getEWENKI());
        nationList.add(bean.getLAW_NATIONALITY().getBENGLONG());
        nationList.add(bean.getLAW_NATIONALITY().getBAOAN());
        nationList.add(bean.getLAW_NATIONALITY().getYUGU());
        nationList.add(bean.getLAW_NATIONALITY().getJING());
        nationList.add(bean.getLAW_NATIONALITY().getTATAR());
        nationList.add(bean.getLAW_NATIONALITY().getDULONG());
        nationList.add(bean.getLAW_NATIONALITY().getOLUNCHUN());
        nationList.add(bean.getLAW_NATIONALITY().getHEZHE());
        nationList.add(bean.getLAW_NATIONALITY().getMOINBA());
        nationList.add(bean.getLAW_NATIONALITY().getLUOBA());
        nationList.add(bean.getLAW_NATIONALITY().getKENO());
        nationList.add(bean.getLAW_NATIONALITY().getOTHER());
    }

    /**
     * Routes presenter failures to onError3, the same display the form validation uses.
     */
    @Override
    public void onError2(String message) {
        onError3(message);
    }


    /**
     * Only side "1", the side pickPhoto requests, fills the form: the text fields get the
     * recognised name, ID number, address, gender and birthday, and detail gets the numeric gender
     * and nation codes, the birthday and the upload info.
     */
    @Override
    public void onOcrSuccess(OcrIdcardInfoBean bean, String side) {
        if (side.equals("1")) {
            edtName.setText(bean.getName());
            edtLicense.setText(bean.getIdNum());
            edtRegisteredAddress.setText(bean.getAddress());

            tvGender.setText(bean.getGender());
            detail.setGender(Integer.valueOf(bean.getGenderValue()));

            tvBirthday.setText(bean.getBirthday());
            detail.setBirthday(bean.getBirthday());

            // The nation name is shown and stored with 族 appended, so a recognised 汉 becomes 汉族;
            // nationValue and genderValue must be numeric strings for Integer.valueOf.
            tvNation.setText(bean.getNation() + "族");
            detail.setNationName(bean.getNation() + "族");
            detail.setNation(Integer.valueOf(bean.getNationValue()));

            detail.setFrontIdcardAttachment(bean.getUploadInfo());
        }
        onError3("识别成功");
        hideLoading();
    }

    /**
     * Reports RESULT_OK to the calling activity and shows a toast; the screen itself stays open.
     */
    @Override
    public void onSaveSuccess() {
        setResult(Activity.RESULT_OK);
        showToast("保存成功");
    }
}
