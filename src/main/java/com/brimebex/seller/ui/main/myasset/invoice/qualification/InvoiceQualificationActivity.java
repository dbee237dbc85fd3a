/*
 * Lets the user edit a VatSpecialBean's registration fields and attach two document images, then
 * hands the bean back to the launching screen. initView fills the form from the launching intent.
 * onViewClicked routes taps to a date picker, to two single-image pick-and-upload flows, or to
 * saving. Each successful upload stores the local path and the returned UpLoadResultBean in
 * fields. saveQualification later checks those fields, writes the form back into the same bean and
 * finishes with RESULT_OK and all values in a bundle.
 */
package com.brimebex.seller.ui.main.myasset.invoice.qualification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.model.VatSpecialBean;
import com.brimebex.seller.util.DateUtils2;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.ImagePicker;
import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.util.StringValidator;
import com.brimebex.seller.widget.listener.GroupSpacingTextWatcher;
import com.brimebex.seller.widget.view.datepicker.time.DatePickerDialogFragment;
import com.melrenia.zcomponent.widget.InputLayout;
import com.melrenia.zcomponent.widget.JumpLayout;
import com.melrenia.zcomponent.widget.ThumbnailView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：添加增票资质信息
 */
public class InvoiceQualificationActivity extends BaseActivity implements InvoiceQualificationView {
    @BindView(R.id.thv_invoice_taxpayer_notice)
    ThumbnailView thvInvoiceTaxpayerNotice;   //上传一般纳税人通知书
    @BindView(R.id.jly_invoice_qua_select_date)
    JumpLayout jlyInvoiceQuaSelectDate;   //选择日期
    @BindView(R.id.ily_invoice_qua_taxpayerid)
    InputLayout ilyInvoiceQuaTaxpayerid;  //纳税人识别号
    @BindView(R.id.ily_invoice_qua_unit_name)
    InputLayout ilyInvoiceQuaUnitName;  //单位名称
    @BindView(R.id.ily_invoice_qua_reg_tel)
    InputLayout ilyInvoiceQuaRegTel;  //注册电话
    @BindView(R.id.edt_invoice_qua_reg_addr)
    EditText edtInvoiceQuaRegAddr;  //注册地址
    @BindView(R.id.ily_invoice_qua_bankname)
    InputLayout ilyInvoiceQuaBankname;  //开户银行
    @BindView(R.id.thv_invoice_taxpayer_business_license)
    ThumbnailView thvInvoiceTaxpayerBusinessLicense;   //上传工商营业执照
    @BindView(R.id.lly_invoice_taxpayer_notice)
    LinearLayout llyInvoiceTaxpayerNotice;  //上传一般纳税人通知书的父布局
    @BindView(R.id.edt_invoice_qua_bankcard_num)
    EditText edtInvoiceQuaBankcardNum;  //银行账号
    /**
     * Bean received under "intent_info". initView dereferences it with no null check, so the
     * launcher must supply it. saveQualification writes the edited form back into this same
     * instance before returning it.
     */
    private VatSpecialBean vatSpecial = null;
    /**
     * Local path of the notice image, where empty means no image. It sets the thumbnail's editable
     * state in initView, and saveQualification requires it.
     */
    private String taxPayerApprovalPicPath = "";    //上传一般纳税人通知书的路径
    private String licensePicPath = "";    //上传工商营业执照的路径
    /**
     * Stays null until the incoming bean carries a notice attachment or an upload succeeds; it is
     * returned as is in the result bundle.
     */
    private UpLoadResultBean taxPayerApprovalAttachment = null; //上传一般纳税人通知书
    private UpLoadResultBean licenseAttachment = null; //上传工商营业执照
    private String day;  //日
    private String month; //月
    private String year;  //年
    /**
     * Last picked date as year, month and day joined by hyphens. It is assigned even when the date
     * is then rejected.
     */
    private String selectedDate;  //选取的日期

    @Override
    protected BaseApiRequest getPresenter() {
        return createPresenter();
    }

    /**
     * Factory behind getPresenter. An override must still return an InvoiceQualificationPresenter,
     * because both upload methods cast the presenter field to that type.
     */
    protected InvoiceQualificationPresenter createPresenter() {
        return new InvoiceQualificationPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("\u6dfb\u52a0\u589e\u7968\u8d44\u8d28\u4fe1\u606f");
        // These extras use the same keys that saveQualification writes, so a previous result's
        // bundle can be passed back in to resume editing.
        vatSpecial = (VatSpecialBean) getIntent().getSerializableExtra("intent_info");
        taxPayerApprovalPicPath = getIntent().getStringExtra("taxPayerApprovalAttachment_pic_path");
        licensePicPath = getIntent().getStringExtra("licenseAttachment_pic_path");

        /***************************已审核则隐藏一般纳税人通知书，否则显示**********************************/
        if (vatSpecial.getAudited() == 1) {
            llyInvoiceTaxpayerNotice.setVisibility(View.GONE);
        } else {
            llyInvoiceTaxpayerNotice.setVisibility(View.VISIBLE);
        }
        // A thumbnail is editable only once it has an image path, taken here from the intent and
        // later from a successful upload.
        if (StringUtils.isNotEmpty(taxPayerApprovalPicPath)) {
            thvInvoiceTaxpayerNotice.setEditable(true);
        } else {
            thvInvoiceTaxpayerNotice.setEditable(false);
        }
        if (StringUtils.isNotEmpty(licensePicPath)) {
            thvInvoiceTaxpayerBusinessLicense.setEditable(true);
        } else {
            thvInvoiceTaxpayerBusinessLicense.setEditable(false);
        }
        /***************************已审核则隐藏一般纳税人通知书，否则显示**********************************/


        ImageLoader.loadImageWithTransform((Context) this, taxPayerApprovalPicPath, thvInvoiceTaxpayerNotice.getThumbnailView());//纳税人通知书路径
        ImageLoader.loadImageWithTransform((Context) this, licensePicPath, thvInvoiceTaxpayerBusinessLicense.getThumbnailView());  //工商营业执照路径
        ilyInvoiceQuaBankname.setInput(vatSpecial.getRegistrationBank());   //注册开户银行
        // The watcher is attached before setText, so it also sees the stored account;
        // saveQualification removes the inserted spaces again.
        GroupSpacingTextWatcher.attach(edtInvoiceQuaBankcardNum);  //银行卡号加空格
        edtInvoiceQuaBankcardNum.setText(vatSpecial.getRegistrationAccount()); //银行账号
        ilyInvoiceQuaTaxpayerid.setInput(vatSpecial.getRegistrationNumber()); //纳税人识别号
        edtInvoiceQuaRegAddr.setText(vatSpecial.getRegistrationAddress());   //注册地址
        ilyInvoiceQuaUnitName.setInput(vatSpecial.getOrganizationName());   //单位名称
        ilyInvoiceQuaRegTel.setInput(vatSpecial.getRegistrationPhone());   //注册电话
        jlyInvoiceQuaSelectDate.setRightText(vatSpecial.getRegistrationDate()); //成为一般纳税人日期

        // Only filename and original filename are copied into a fresh UpLoadResultBean. Without an
        // incoming attachment the field stays null until an upload succeeds.
        if (vatSpecial.getTaxpayerApprovalAttachment() != null) {
            taxPayerApprovalAttachment = new UpLoadResultBean();//上传一般纳税人通知书
            taxPayerApprovalAttachment.setOriFilename(vatSpecial.getTaxpayerApprovalAttachment().getOriFilename());
            taxPayerApprovalAttachment.setFilename(vatSpecial.getTaxpayerApprovalAttachment().getFilename());
        }
        if (vatSpecial.getLicenseAttachment() != null) {
            licenseAttachment = new UpLoadResultBean();//上传工商营业执照
            licenseAttachment.setFilename(vatSpecial.getLicenseAttachment().getFilename());
            licenseAttachment.setOriFilename(vatSpecial.getLicenseAttachment().getOriFilename());
        }
    }

    @OnClick({R.id.jly_invoice_qua_select_date, R.id.thv_invoice_taxpayer_business_license, R.id.thv_invoice_taxpayer_notice, R.id.btn_invoice_qua_reg_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jly_invoice_qua_select_date:
                // Each tap reseeds day, month and year from the current time, so the picker opens
                // on today rather than on the previous choice. Calendar.MONTH counts from zero,
                // hence the +1: a raw value of 0 becomes "1".
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

                DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
                if (year != null) {
                    datePickerDialogFragment.setDate(year, month, day);
                }
                datePickerDialogFragment.setOnChooseListener(new DatePickerDialogFragment.DateChooseListener() {
                    @Override
                    public void onDateChosen(String year, String month, String day) {
                        InvoiceQualificationActivity.this.year = year;
                        InvoiceQualificationActivity.this.month = month;
                        InvoiceQualificationActivity.this.day = day;

                        selectedDate = year + "-" + month + "-" + day;

                        // The joined string is checked with DateUtils2.compareDate against
                        // DATE_PATTERN. Only a result of zero or more updates the displayed date.
                        // Otherwise a toast appears and the old text stays, although the year,
                        // month and day fields are already overwritten.
                        int comper = DateUtils2.compareDate(selectedDate, DateUtils2.DATE_PATTERN);
                        if (comper >= 0) {
                            jlyInvoiceQuaSelectDate.setRightText(selectedDate);
                        } else {
                            showToast("\u6210\u4e3a\u4e00\u822c\u7eb3\u7a0e\u4eba\u65e5\u671f\u4e0d\u80fd\u8d85\u8fc7\u4eca\u5929\uff01");
                        }
                    }
                });
                datePickerDialogFragment.show(getFragmentManager(), "DatePickerDialogFragment");
                break;

            /***************************上传工商营业执照**********************************/
            case R.id.thv_invoice_taxpayer_business_license:
                // The picker allows one image. Either callback forwards only the first path, so a
                // list result is reduced to photoPaths.get(0).
                ImagePicker.getInstance()
                        .setMaxCount(1)
                        .setPickListener(new ImagePicker.PickListener() {
                            @Override
                            public void onPicked(String photoPath) {
                                uploadBusinessLicense(photoPath); //上传工商营业执照
                            }

                            @Override
                            public void onPickedList(List<String> photoPaths) {
                                uploadBusinessLicense(photoPaths.get(0)); //上传工商营业执照
                            }
                        })
                        .showPickDialog(this, getSupportFragmentManager());

                break;
            /***************************上传工商营业执照**********************************/


            /***************************上传一般纳税人通知书**********************************/
            case R.id.thv_invoice_taxpayer_notice:
                // Same single-image flow as the license, routed to the notice upload instead.
                ImagePicker.getInstance()
                        .setMaxCount(1)
                        .setPickListener(new ImagePicker.PickListener() {
                            @Override
                            public void onPicked(String photoPath) {
                                uploadTaxpayerNotice(photoPath);//上传一般纳税人通知书
                            }

                            @Override
                            public void onPickedList(List<String> photoPaths) {
                                uploadTaxpayerNotice(photoPaths.get(0)); //上传一般纳税人通知书
                            }
                        })
                        .showPickDialog(this, getSupportFragmentManager());
                break;
            /***************************上传一般纳税人通知书**********************************/
            case R.id.btn_invoice_qua_reg_save:
                saveQualification();   //保存资质信息
                break;
            default:
                break;
        }
    }

    /*********************上传工商营业执照********************************/
    private void uploadBusinessLicense(String filePath) {
        // Sends a one-element list to the presenter's requestListAlt. Only onSuccess replaces the
        // thumbnail, path and attachment, so a failed upload keeps whatever image was there
        // before. result.get(0) pairs with the single path sent.
        showLoading();
        List<String> photoList = new ArrayList<>();
        photoList.add(filePath);  //上传工商营业执照
        ((InvoiceQualificationPresenter) presenter).requestListAlt(photoList, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UpLoadResultBean> result) {
                hideLoading();
                ImageLoader.loadRoundedImage(InvoiceQualificationActivity.this, filePath, thvInvoiceTaxpayerBusinessLicense.getThumbnailView());
                thvInvoiceTaxpayerBusinessLicense.setEditable(true);
                licensePicPath = filePath;
                licenseAttachment = result.get(0);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }
    /*********************上传工商营业执照********************************/



    /*********************上传一般纳税人通知书********************************/
    private void uploadTaxpayerNotice(String filePath) {
        // Mirrors uploadBusinessLicense for the notice image, writing taxPayerApprovalPicPath and
        // taxPayerApprovalAttachment instead.
        showLoading();
        List<String> photoList = new ArrayList<>();
        photoList.add(filePath); //上传一般纳税人通知书
        ((InvoiceQualificationPresenter) presenter).requestListAlt(photoList, new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(List<UpLoadResultBean> result) {
                hideLoading();
                ImageLoader.loadRoundedImage(InvoiceQualificationActivity.this, filePath, thvInvoiceTaxpayerNotice.getThumbnailView());
                thvInvoiceTaxpayerNotice.setEditable(true);
                taxPayerApprovalPicPath = filePath;
                taxPayerApprovalAttachment = result.get(0);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }
    /*********************上传一般纳税人通知书********************************/

    /*********************保存资质信息********************************/
    private void saveQualification() {
        //验证选择的日期
        if (StringUtils.isEmpty(jlyInvoiceQuaSelectDate.getRightText())) {
            // The checks run in form order and stop at the first failure with one toast, so a tap
            // reports one missing item at a time.
            showToast("\u8bf7\u9009\u62e9\u6210\u4e3a\u4e00\u822c\u7eb3\u7a0e\u4eba\u65e5\u671f\uff01");
            return;
        }

        //纳税人识别号
        if (StringUtils.isEmpty(ilyInvoiceQuaTaxpayerid.getInput())) {
            showToast("\u8bf7\u586b\u5199\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7\uff01");
            return;
        }

        //单位名称
        if (StringUtils.isEmpty(ilyInvoiceQuaUnitName.getInput())) {
            showToast("\u8bf7\u586b\u5199\u5355\u4f4d\u540d\u79f0\uff01");
            return;
        }

        //注册电话
        if (StringUtils.isEmpty(ilyInvoiceQuaRegTel.getInput())) {
            showToast("\u8bf7\u586b\u5199\u6ce8\u518c\u7535\u8bdd\uff01");
            return;
        }

        //注册地址
        if (StringUtils.isEmpty(edtInvoiceQuaRegAddr.getText().toString().trim())) {
            showToast("\u8bf7\u586b\u5199\u6ce8\u518c\u5730\u5740\uff01");
            return;
        }

        //开户银行
        if (StringUtils.isEmpty(ilyInvoiceQuaBankname.getInput())) {
            showToast("\u8bf7\u586b\u5199\u5f00\u6237\u94f6\u884c\uff01");
            return;
        }

        //银行账号
        String account = edtInvoiceQuaBankcardNum.getText().toString().trim().replace(" ", "");
        if (!StringValidator.isBankCardNumber(account)) {
            showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u8d26\u53f7");
            return;
        }

        //上传一般纳税人通知书
        if (StringUtils.isEmpty(taxPayerApprovalPicPath)) {
            // The image checks test the local paths, not the attachment beans, so a path passed in
            // through the intent satisfies them without a new upload.
            showToast("\u8bf7\u4e0a\u4f20\u4e00\u822c\u7eb3\u7a0e\u4eba\u901a\u77e5\u4e66\uff01");
            return;
        }

        //上传工商营业执照
        if (StringUtils.isEmpty(licensePicPath)) {
            showToast("\u8bf7\u8bf7\u4e0a\u4f20\u5de5\u5546\u8425\u4e1a\u6267\u7167\uff01");
            return;
        }

        //保存参数
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The bean is updated in place. The bundle keys for the bean and both paths match the ones
        // initView reads; the two attachment keys are extra.
        vatSpecial.setOrganizationName(ilyInvoiceQuaUnitName.getInput());  //单位名称
        vatSpecial.setRegistrationAddress(edtInvoiceQuaRegAddr.getText().toString().trim());   //注册地址
        vatSpecial.setRegistrationBank(ilyInvoiceQuaBankname.getInput()); //注册银行
        vatSpecial.setRegistrationNumber(ilyInvoiceQuaTaxpayerid.getInput());   //纳税人识别号
        vatSpecial.setRegistrationDate(jlyInvoiceQuaSelectDate.getRightText()); //成为一般纳税人日期
        vatSpecial.setRegistrationPhone(ilyInvoiceQuaRegTel.getInput()); //注册电话
        vatSpecial.setRegistrationAccount(account); //银行账号
        b.putSerializable("intent_info", vatSpecial);
        b.putString("taxPayerApprovalAttachment_pic_path", taxPayerApprovalPicPath);
        b.putString("licenseAttachment_pic_path", licensePicPath);
        b.putSerializable("taxPayerApprovalAttachment", taxPayerApprovalAttachment);
        b.putSerializable("licenseAttachment", licenseAttachment);

        intent.putExtras(b);
        // Finishing straight after setResult delivers this bundle to the launching screen's result
        // callback.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    /*********************保存资质信息********************************/

    @Override
    protected int getLayoutId() {
        // The layout must contain each id the binding looks up, because those lookups are required
        // and fail when a view is missing.
        return R.layout.activity_invoice_qualification;
    }
}
