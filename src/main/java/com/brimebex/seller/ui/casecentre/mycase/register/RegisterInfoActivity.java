/*
 * Shows one case's registration form, where the user edits text fields, keeps two lists of
 * attachment images, fills some fields by OCR on a cropped photo, and saves or submits the result.
 * initData reads the case id, builds the image lists and asks the presenter for stored data, which
 * comes back through showRegisterInfo. Save and next share one chain: uploadMainImages, a type-1
 * upload, onPicturesUploaded, uploadOtherImages, a type-2 upload, onPicturesUploaded again, then
 * submitForm. An attachment id of -1 marks a picked local file that has not been uploaded yet.
 * ocrType and nextStep carry the user's choice across these asynchronous callbacks.
 */
package com.brimebex.seller.ui.casecentre.mycase.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.DocumentationInfoDetailBean;
import com.brimebex.seller.model.OcrTextInfoBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.casecentre.adapter.ImageCaseUploadAdapter;
import com.brimebex.seller.ui.casecentre.overview.MaterialOverviewActivity;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.widget.view.RecycleViewDivider;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the RegisterView callbacks that the presenter calls with loaded data, OCR text,
 * upload results and success or error messages.
 */
public class RegisterInfoActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.rlv_register_info_upload_main)
    RecyclerView rlvImageMain;
    @BindView(R.id.rlv_register_info_upload_other)
    RecyclerView rlvImageOther;

    @BindView(R.id.edt_register_info_court)
    EditText edtCourt;
    @BindView(R.id.edt_register_info_fee)
    EditText edtFee;
    @BindView(R.id.edt_register_info_case_num)
    EditText edtCaseNum;
    @BindView(R.id.tv_register_info_accept_date)
    TextView tvAcceptDate;
    @BindView(R.id.edt_register_info_judge)
    EditText edtJudge;
    @BindView(R.id.edt_register_info_mobile)
    EditText edtMobile;

    /**
     * Read once from the intent; it is -1 when the extra is missing, and that value is still
     * passed to the presenter.
     */
    private int caseId;
    /**
     * Each adapter wraps the list field of the same prefix, so code changes the list in place and
     * then calls notifyDataSetChanged instead of handing over a new list.
     */
    private ImageCaseUploadAdapter<RegisterInfoDetailBean.AttachmentsBean> mainImageAdapter;
    private ImageCaseUploadAdapter<RegisterInfoDetailBean.AttachmentsBean> otherImageAdapter;
    /**
     * Stored attachments keep their server id, and freshly picked files carry id -1 until the next
     * save or next step uploads them.
     */
    private List<RegisterInfoDetailBean.AttachmentsBean> mainAttachments=new ArrayList<>();
    private List<RegisterInfoDetailBean.AttachmentsBean> otherAttachments=new ArrayList<>();

    /**
     * Ids sent with the form. They are rebuilt on each save from the kept attachments, then
     * extended with the ids that the upload returns.
     */
    private List<UploadPicFileBeanV2> mainUploaded = new ArrayList<>();
    private List<UploadPicFileBeanV2> otherUploaded = new ArrayList<>();

    /**
     * Local paths of the id -1 attachments, collected just before an upload.
     */
    private List<String> mainNewPaths = new ArrayList<>();
    private List<String> otherNewPaths = new ArrayList<>();
    /**
     * Field that the next OCR result fills: 1 court, 2 fee, 3 case number. Any other value makes
     * onOcrResult do nothing.
     */
    private int ocrType=0;
    /**
     * Set by the save and next buttons and read only in submitForm, after the uploads finish, to
     * pick saveRegisterInfo or submitRegisterInfo.
     */
    private boolean nextStep=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }

    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("案件立案");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvRight.setText("材料信息");

        // The lists and adapters must exist before the request goes out, because showRegisterInfo
        // notifies both adapters.
        caseId = getIntent().getIntExtra("caseId", -1);
        setupImageLists();
        setupFeeWatcher();

        ((RegisterPresenter) presenter).getRegisterInfo(caseId);
    }

    /**
     * 金额格式化
     */
    private void setupFeeWatcher() {
        // Each setText inside this watcher fires onTextChanged again, so the rules below run once
        // more on the corrected text.
        edtFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cuts the text to two decimals. For "12.345", the dot is at 2 and 6-1-2 = 3 > 2,
                // so the text becomes subSequence(0, 5) = "12.34".
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 2 + 1);
                        edtFee.setText(charSequence);
                        edtFee.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0." with the caret after the dot.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    edtFee.setText(charSequence);
                    edtFee.setSelection(2);
                }

                // A leading zero may only be followed by a dot. "05" is reduced to its first
                // character, "0".
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        edtFee.setText(charSequence.subSequence(0, 1));
                        edtFee.setSelection(1);
                        return;
                    }
                }
                // Keeps the amount below 1,000,000 by dropping the last typed character. "1000000"
                // becomes "100000".
                if(charSequence.length()>0){
                   double fee = Double.parseDouble(charSequence.toString());
                   if(fee>=1000000){
                       edtFee.setText(charSequence.subSequence(0,charSequence.length()-1));
                       edtFee.setSelection(charSequence.length()-1);
                       return;
                   }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Sets up two horizontal lists with the same settings. Only the backing list and adapter
     * differ.
     */
    private void setupImageLists() {
        mainImageAdapter = new ImageCaseUploadAdapter<>(mainAttachments);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageMain.setLayoutManager(manager);
        rlvImageMain.setAdapter(mainImageAdapter);
        // The lists lie inside the scrolling page, so their own nested scrolling is turned off.
        rlvImageMain.setNestedScrollingEnabled(false);
        rlvImageMain.addItemDecoration(
                new RecycleViewDivider(this, 1, 4, R.color.white));
        // Tapping an image previews it. Tapping delete only removes the entry from the local list,
        // and a removed stored attachment is then left out of the ids at the next save.
        mainImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        previewFile(mainAttachments.get(position).getFilename(), mainAttachments
                                .get(position).getFilePath());

                        break;
                    case R.id.iv_item_image_upload_del:
                        mainAttachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });

        // Same behaviour as the main list, for the other attachments.
        otherImageAdapter = new ImageCaseUploadAdapter<>(otherAttachments);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvImageOther.setLayoutManager(manager1);
        rlvImageOther.setAdapter(otherImageAdapter);
        rlvImageOther.setNestedScrollingEnabled(false);
        rlvImageOther.addItemDecoration(
                new RecycleViewDivider(this, 1, 4, R.color.white));
        otherImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_item_image_upload:
                        previewFile(otherAttachments.get(position).getFilename(), otherAttachments
                                .get(position).getFilePath());

                        break;
                    case R.id.iv_item_image_upload_del:
                        otherAttachments.remove(position);
                        adapter.notifyDataSetChanged();
                        break;

                }
            }
        });
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_register_info_save, R.id.tv_register_info_next, R.id.tv_register_info_finish, R.id.iv_register_info_upload_main, R.id
            .iv_register_info_upload_other, R.id.iv_register_info_court_ocr, R.id.iv_register_info_fee_ocr, R.id.iv_register_info_case_num_ocr, R.id
            .tv_register_info_accept_date})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Save and next differ only in nextStep. Both start the upload chain, which ends in
            // submitForm.
            case R.id.tv_register_info_save:
                nextStep = false;
                if (checkInput()) {
                    uploadMainImages();
                }
                break;
            case R.id.tv_register_info_next:
                nextStep = true;
                if (checkInput()) {
                    uploadMainImages();
                }
                break;
            // Calls the presenter directly, with no upload and no form data.
            case R.id.tv_register_info_finish:
                ((RegisterPresenter) presenter).finishRegister(caseId);
                break;
            case R.id.iv_register_info_upload_main:
                pickMainImages();
                break;
            case R.id.iv_register_info_upload_other:
                pickOtherImages();
                break;
            // ocrType is set before the picker opens, so the result that returns after the crop
            // can be routed to the right field.
            case R.id.iv_register_info_court_ocr:
                ocrType=1;
                startOcr();
                break;
            case R.id.iv_register_info_fee_ocr:
                ocrType=2;
                startOcr();
                break;
            case R.id.iv_register_info_case_num_ocr:
                ocrType=3;
                startOcr();
                break;
            case R.id.tv_register_info_accept_date:
                // The picker hands back year, month and day as strings, which are joined with "-"
                // exactly as given.
                DatePickerDialogFragment fragment = new DatePickerDialogFragment();
                fragment.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onChoose(String year, String month, String day) {
                        tvAcceptDate.setText(year + "-" + month + "-" + day);
                    }
                });
                fragment.showDialog(getFragmentManager());
                break;
            // Opens the material overview screen for the same case id.
            case R.id.tv_toolbar_right:
                Bundle bundle =new Bundle();
                bundle.putInt("caseId",caseId);
                openActivity(MaterialOverviewActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 选择其它材料图片
     */
    private void pickOtherImages() {
        // Each picked path becomes an attachment with id -1 inserted at index 0. A batch [a, b]
        // therefore ends up as [b, a, ...older items].
        ImagePicker.getInstance()
                .setPickListener(new ImagePicker.PickListener() {
                    @Override
                    public void onPicked(String url) {
                        RegisterInfoDetailBean.AttachmentsBean bean = new RegisterInfoDetailBean.AttachmentsBean();
                        bean.setFilePath(url);
                        bean.setFilename(new File(url).getName());
                        bean.setAttachmentId(-1);
                        otherAttachments.add(0,bean);
                        otherImageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPickedList(List<String> urls) {
                        for (String url:urls) {
                            RegisterInfoDetailBean.AttachmentsBean bean = new RegisterInfoDetailBean.AttachmentsBean();
                            bean.setFilePath(url);
                            bean.setFilename(new File(url).getName());
                            bean.setAttachmentId(-1);
                            otherAttachments.add(0,bean);
                        }
                        otherImageAdapter.notifyDataSetChanged();
                    }
                })
                .showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * 选择主要材料图片
     */
    private void pickMainImages() {
        // Same insertion rule as pickOtherImages, for the main list.
        ImagePicker.getInstance().setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String url) {
                RegisterInfoDetailBean.AttachmentsBean bean = new RegisterInfoDetailBean.AttachmentsBean();
                bean.setFilePath(url);
                bean.setFilename(new File(url).getName());
                bean.setAttachmentId(-1);
                mainAttachments.add(0,bean);
                mainImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPickedList(List<String> urls) {
                for (String url:urls) {
                    RegisterInfoDetailBean.AttachmentsBean bean = new RegisterInfoDetailBean.AttachmentsBean();
                    bean.setFilePath(url);
                    bean.setFilename(new File(url).getName());
                    bean.setAttachmentId(-1);
                    mainAttachments.add(0,bean);
                }
                mainImageAdapter.notifyDataSetChanged();
            }
        }).showPickDialog(this, getSupportFragmentManager());
    }

    private void startOcr() {
        // Allows a single image. The picked file's Uri is kept in photoUri so onActivityResult can
        // read it once cropping returns.
        ImagePicker.getInstance().setMaxCount(1).setPickListener(new ImagePicker.PickListener() {
            @Override
            public void onPicked(String url) {
                // 启动裁剪
                photoUri=Uri.fromFile(new File(url));
                ImagePicker.cropImage(RegisterInfoActivity.this,
                        url, photoUri);
            }

            @Override
            public void onPickedList(List<String> urls) {
                // Only the first path of the list is used.
                photoUri=Uri.fromFile(new File(urls.get(0)));
                ImagePicker.cropImage(RegisterInfoActivity.this,
                        urls.get(0), photoUri);
            }
        }).showPickDialog(this, getSupportFragmentManager());
    }

    /**
     * Written by startOcr and read only in onActivityResult.
     */
    private Uri photoUri;


    /**
     * Splits the main list into new local paths and stored ids. Both lists are cleared first, so a
     * repeated save does not carry items over from the previous try.
     */
    private void uploadMainImages() {
        mainNewPaths.clear();
        mainUploaded.clear();
        for (RegisterInfoDetailBean.AttachmentsBean bean : mainAttachments) {
            if (bean.getAttachmentId() == -1) {
                mainNewPaths.add(bean.getFilePath());
            } else {
                UploadPicFileBeanV2 u = new UploadPicFileBeanV2();
                u.attachmentId = bean.getAttachmentId();
                mainUploaded.add(u);
            }
        }
        // Tag 1 makes onPicturesUploaded continue with the other list. With nothing new to upload,
        // the chain moves on straight away.
        if (mainNewPaths.size() != 0) {
            ((RegisterPresenter) presenter).uploadPictures(this, 1, mainNewPaths);
        } else {
            uploadOtherImages();
        }
    }

    /**
     * Same split for the other list. Tag 2 makes the upload callback go on to submitForm.
     */
    private void uploadOtherImages() {
        otherNewPaths.clear();
        otherUploaded.clear();
        for (RegisterInfoDetailBean.AttachmentsBean bean : otherAttachments) {
            if (bean.getAttachmentId() == -1) {
                otherNewPaths.add(bean.getFilePath());
            } else {
                UploadPicFileBeanV2 u = new UploadPicFileBeanV2();
                u.attachmentId = bean.getAttachmentId();
                otherUploaded.add(u);
            }
        }
        if (otherNewPaths.size() != 0) {
            ((RegisterPresenter) presenter).uploadPictures(this, 2, otherNewPaths);
        }else {
            submitForm();
        }
    }

    /**
     * Sends the field text as typed, including the fee as a string. The other list goes out as
     * lawsuitAttachments and the main list as acceptAttachments.
     */
    private void submitForm() {
        HashMap<String,Object> map =new HashMap<>();
        map.put("caseId",caseId);
        map.put("fee",edtFee.getText().toString());
        map.put("caseNum",edtCaseNum.getText().toString());
        map.put("court",edtCourt.getText().toString());
        map.put("judge",edtJudge.getText().toString());
        map.put("mobile",edtMobile.getText().toString());
        map.put("acceptDate",tvAcceptDate.getText().toString());
        map.put("lawsuitAttachments",otherUploaded);
        map.put("acceptAttachments",mainUploaded);
        if(nextStep){
            ((RegisterPresenter) presenter).submitRegisterInfo(map);
        }else {
            ((RegisterPresenter) presenter).saveRegisterInfo(map);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69: 裁剪请求码
        if (requestCode == 69 && resultCode == RESULT_OK) {
            String url = photoUri.getPath();
            ((RegisterPresenter) presenter).recognizeText(url);
        }
    }

    @Override
    public void onOcrResult(OcrTextInfoBean ocrTextInfoBean) {
       // Only the first recognised string is used, and it replaces the chosen field's text.
       switch (ocrType){
           case 1:
               edtCourt.setText(ocrTextInfoBean.getWords().get(0));
               break;
           case 2:
               edtFee.setText(ocrTextInfoBean.getWords().get(0));
               break;
           case 3:
               edtCaseNum.setText(ocrTextInfoBean.getWords().get(0));
               break;
       }
    }

    @Override
    public void showRegisterInfo(RegisterInfoDetailBean bean){
        edtCourt.setText(bean.getCourt());
        edtFee.setText(bean.getFee().replaceAll("\\.0$",""));
        edtCaseNum.setText(bean.getCaseNum());
        tvAcceptDate.setText(bean.getAcceptDate());
        edtJudge.setText(bean.getJudge());
        edtMobile.setText(bean.getMobile());
        // A null list from the server keeps the current entries. Otherwise the list is replaced
        // and reversed, so the last stored item is shown first.
        if(bean.getAcceptAttachments()!=null){
            mainAttachments.clear();
            mainAttachments.addAll(bean.getAcceptAttachments());
            Collections.reverse(mainAttachments);
            mainImageAdapter.notifyDataSetChanged();
        }
        if(bean.getLawsuitAttachments()!=null) {
            otherAttachments.clear();
            otherAttachments.addAll(bean.getLawsuitAttachments());
            Collections.reverse(otherAttachments);
            otherImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onPicturesUploaded(int type,List<UploadPicFileBeanV2> urls){
       if(type==1){
           mainUploaded.addAll(urls);
           uploadOtherImages();
       }else if(type==2){
           otherUploaded.addAll(urls);
           submitForm();
       }
    }
    @Override
    public void onSaveSuccess(){
        showSuccess("保存成功");
    }
    @Override
    public void onSubmitSuccess(){
        // Result code 2 is handed to the screen that opened this one after a successful submit.
        setResult(2);
        showSuccess("提交成功");
    }
    @Override
    public void onOperateSuccess(){
        // Result code 3 is handed back after the operation reported through this callback.
        setResult(3);
        showSuccess("操作成功");
    }
    /**
     * Gate for save and next: returning false stops the chain before any upload.
     */
    private boolean checkInput(){
        return true;
    }
}
