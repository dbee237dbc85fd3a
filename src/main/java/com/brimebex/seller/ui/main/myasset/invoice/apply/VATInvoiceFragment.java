/*
 * Form for applying for a VAT special invoice inside the invoice-apply host activity. During view
 * setup it takes the apply detail the host has already loaded, asks VATInvoicePresenter for the
 * default address, and fills in the content selector, the qualification marker and the fee notice.
 * The address list and qualification pages return their picks through onActivityResult, which
 * updates the shared fields addressId, vatSpecial and the two attachments. Each change also flags
 * the host through ToggleListener. Submitting checks those fields, asks for confirmation in a
 * dialog and sends them through the presenter. On success the payment page opens after two
 * seconds.
 */
package com.brimebex.seller.ui.main.myasset.invoice.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseFragment;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.model.ApplyVATResultBean;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;
import com.brimebex.seller.model.UpLoadResultBean;
import com.brimebex.seller.model.VatSpecialBean;
import com.brimebex.seller.ui.account.addrs.AddrsListActivity;
import com.brimebex.seller.ui.main.myasset.invoice.qualification.InvoiceQualificationActivity;
import com.brimebex.seller.ui.pay.PayActivity;
import com.brimebex.seller.util.CountdownHelper;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.listener.ToggleListener;
import com.melrenia.zcomponent.listeners.SingleChoiceListener;
import com.melrenia.zcomponent.widget.GroupSelectorRecyclerView;
import com.melrenia.zcomponent.widget.JumpLayout;

import java.util.HashMap;

public class VATInvoiceFragment extends BaseFragment implements VATInvoiceView {

    private final int addrRequestCode=1002;
    @BindView(R.id.jly_vat_invoice_add_qualification)
    JumpLayout jlyVatInvoiceAddQualification;
    @BindView(R.id.gsrlv_vat_invoice_content)
    GroupSelectorRecyclerView gsrlvVATInvoiceContent;
    @BindView(R.id.jly_vat_invoice_addr)
    JumpLayout jlyVatInvoiceAddr;
    @BindView(R.id.tv_vg_contact_addrs_detail_name)
    TextView tvVgContactAddrsDetailName;
    @BindView(R.id.tv_vg_contact_addrs_detail_tel)
    TextView tvVgContactAddrsDetailTel;
    @BindView(R.id.tv_vg_contact_addrs_detail_addr)
    TextView tvVgContactAddrsDetailAddr;
    @BindView(R.id.lly_vg_contact_addrs_detail_root)
    LinearLayout llyVgContactAddrsDetailRoot;
    @BindView(R.id.tv_vat_invoice_express_free)
    TextView tvVatInvoiceExpressFree;
    /**
     * Host activity, used only to report that the form changed, through onStateChanged(true).
     */
    private ToggleListener applyActivity;
    /**
     * Chosen recipient address id. It stays null until the default address or a picked address
     * arrives, and submitInvoice will not go on while it is null.
     */
    private Integer addressId;
    /**
     * Reuses the address request code, so 1002 is both the mode extra sent to the address list and
     * the code matched in onActivityResult.
     */
    private final int addrModeCode=addrRequestCode;
    private InvoiceApplyHost detailView;
    private InitInvoiceApplyDetailBean applyDetail;
    /**
     * Qualification data. bindData starts it as the detail's own VAT data, and it is replaced
     * whole when the qualification page returns.
     */
    private VatSpecialBean vatSpecial=null;
    private UpLoadResultBean taxpayerApprovalAttachment=null;//一般纳税人证明
    private UpLoadResultBean licenseAttachment=null;//营业执照
    /**
     * Both paths stay empty unless bindData copies existing attachments or the qualification page
     * returns new ones; they are sent back to that page each time it is reopened.
     */
    private String taxpayerApprovalPicPath="";//一般纳税人证明
    private String licenseAttachmentPicPath="";//营业执照

    @Override
    public void onAddressError(String info) {

    }

    @Override
    public void onAddressLoaded(AddrDetailBean detailBean) {
        // A null or empty name counts as no default address. The detail card is hidden and
        // addressId is not set here.
        if (detailBean.getName()!=null&&!detailBean.getName().equals("")){
            llyVgContactAddrsDetailRoot.setVisibility(View.VISIBLE);
            addressId=detailBean.getSupplierAddressId();
            tvVgContactAddrsDetailAddr.setText(detailBean.getDetailAddress());
            tvVgContactAddrsDetailTel.setText(detailBean.getPhone());
            tvVgContactAddrsDetailName.setText(detailBean.getName());
            jlyVatInvoiceAddr.setRightHintText("");
        }else {
            llyVgContactAddrsDetailRoot.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vatinvoice;
    }

    @Override
    public void onLoaded(ApplyVATResultBean obj) {
        onInvoiceApplied((ApplyVATResultBean) obj);
    }

    @Override
    public void onFail(String info) {
        showToast(info);
    }

    @Override
    protected BaseApiRequest buildPresenter() {
        return createPresenter();
    }

    /**
     * The string is stored as intent_code and later sent as invoiceCode in submitInvoice.
     */
    public static VATInvoiceFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", str);
        VATInvoiceFragment fragment = new VATInvoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected VATInvoicePresenter createPresenter() {
        return new VATInvoicePresenter(this);
    }

    @Override
    protected void initViews(LayoutInflater inflater) {
        super.initViews(inflater);
        // The cast requires the host to be an InvoiceApplyActivity; any other host throws
        // ClassCastException during view setup.
        applyActivity= (InvoiceApplyActivity) getActivity();
        bindData();
    }

    private void bindData() {
        // Reads the detail the host already holds, so the host must have loaded it before this
        // fragment's views are built. The detail and its VAT data are used without null checks.
        detailView= (InvoiceApplyHost) getActivity();
        applyDetail=detailView.getInvoiceDetail();
        vatSpecial=applyDetail.getVatSpecial();
        ((VATInvoicePresenter)presenter).loadDefaultAddress();
        // Must come after applyDetail is assigned, because the selector reads and writes
        // applyDetail's invoice content.
        setupContentSelector();
        // A non-empty organization name marks the qualification as already added.
        if (StringUtils.isNotEmpty(applyDetail.getVatSpecial().getOrganizationName())){
            jlyVatInvoiceAddQualification.setRightText("已添加");
        }
        // Existing attachments are copied only when both are present. If either is missing, both
        // beans stay null and both paths stay empty. Only the filename and original filename go
        // into the fresh beans.
        if (vatSpecial.getTaxpayerApprovalAttachment()!=null&&vatSpecial.getLicenseAttachment()!=null){
            taxpayerApprovalAttachment=new UpLoadResultBean();
            licenseAttachment=new UpLoadResultBean();
            taxpayerApprovalAttachment.setOriFilename(vatSpecial.getTaxpayerApprovalAttachment().getOriFilename());
            taxpayerApprovalAttachment.setFilename(vatSpecial.getTaxpayerApprovalAttachment().getFilename());
            licenseAttachment.setFilename(vatSpecial.getLicenseAttachment().getFilename());
            licenseAttachment.setOriFilename(vatSpecial.getLicenseAttachment().getOriFilename());
            taxpayerApprovalPicPath=applyDetail.getVatSpecial().getTaxpayerApprovalAttachment().getFilePath();
            licenseAttachmentPicPath=applyDetail.getVatSpecial().getLicenseAttachment().getFilePath();
        }
        // The fee value is joined into the notice unchanged, so a fee of 10 shows as 10 followed
        // by the yuan unit.
        tvVatInvoiceExpressFree.setText("注意：开具增值税专用发票（纸质），平台将收取"+applyDetail.getLogisticsFee()+"元快递费！");
    }

    private void setupContentSelector() {
        // Old items are cleared first so that running setup again does not add duplicates.
        gsrlvVATInvoiceContent.cleanData();
        // Content code 1 preselects the first item and code 2 the second. Any other code leaves
        // the selector empty. getInvoiceContent must not be null here.
        if (applyDetail.getInvoiceContent().equals("1")){
            gsrlvVATInvoiceContent.addItem("商品明细",true);
            gsrlvVATInvoiceContent.addItem("商品类别");
        }else if (applyDetail.getInvoiceContent().equals("2")){
            gsrlvVATInvoiceContent.addItem("商品明细");
            gsrlvVATInvoiceContent.addItem("商品类别",true);
        }
        gsrlvVATInvoiceContent.updateData();
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_h_line_14_transparent));
        gsrlvVATInvoiceContent.addItemDecoration(decoration);
        gsrlvVATInvoiceContent.setSingleChoiceListener(new SingleChoiceListener() {
            @Override
            public void onChose(int index, boolean isChosen) {
                // Every selection event, including a deselection, flags the form as changed.
                applyActivity.onStateChanged(true);
                // Only a chosen item writes back. Index 0 maps to code 1 and index 1 to code 2,
                // the same mapping used to preselect above.
                if (isChosen){
                    switch (index){
                        case 0:
                            applyDetail.setInvoiceContent("1");
                            break;
                        case 1:
                            applyDetail.setInvoiceContent("2");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Any OK result, whatever its request code,
        // flags the form as changed.
        if (resultCode== Activity.RESULT_OK){
            applyActivity.onStateChanged(true);
            // Address list result: the entry read from the info extra replaces the shown address
            // and addressId.
            if (requestCode==addrModeCode&&data!=null){
                AddrsListBean.SupplierAddressListBean supplierAddressListBean=data.getParcelableExtra("info");
                addressId=supplierAddressListBean.getSupplierAddressId();
                tvVgContactAddrsDetailAddr.setText(supplierAddressListBean.getDetailAddress());
                tvVgContactAddrsDetailTel.setText(supplierAddressListBean.getPhone());
                tvVgContactAddrsDetailName.setText(supplierAddressListBean.getName());
                llyVgContactAddrsDetailRoot.setVisibility(View.VISIBLE);
                jlyVatInvoiceAddr.setRightHintText("");
            }
            // 11000 is the code used to open the qualification page in onViewClicked. Its result
            // replaces vatSpecial, both attachment beans and both paths together.
            if (requestCode==11000&&data!=null){
                jlyVatInvoiceAddQualification.setRightText("已添加");
                vatSpecial= (VatSpecialBean)data.getSerializableExtra("intent_info");
                taxpayerApprovalPicPath=data.getStringExtra("taxPayerApprovalAttachment_pic_path");
                licenseAttachmentPicPath=data.getStringExtra("licenseAttachment_pic_path");
                taxpayerApprovalAttachment=(UpLoadResultBean)data.getSerializableExtra("taxPayerApprovalAttachment");
                licenseAttachment=(UpLoadResultBean)data.getSerializableExtra("licenseAttachment");
            }
        }
    }

    @OnClick({R.id.jly_vat_invoice_add_qualification, R.id.btn_invoice_apply_submit,R.id.jly_vat_invoice_addr,R.id.lly_vg_contact_addrs_detail_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jly_vat_invoice_add_qualification:
                // The current qualification data and attachment paths are sent so the page starts
                // from what this form already holds.
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_info",vatSpecial);
                bundle.putString("licenseAttachment_pic_path",licenseAttachmentPicPath);
                bundle.putString("taxPayerApprovalAttachment_pic_path",taxpayerApprovalPicPath);
                startPageForResultWithBundle(InvoiceQualificationActivity.class, 11000, bundle);
                break;
            case R.id.btn_invoice_apply_submit:
                submitInvoice();
                break;
            case R.id.jly_vat_invoice_addr:
                openAddressList();
                break;
            // Tapping the filled address card opens the same list as the address row.
            case R.id.lly_vg_contact_addrs_detail_root:
                openAddressList();
                break;
            default:
                break;
        }
    }

    private void submitInvoice() {
        // Checks run in order, address first and then qualification. The first one that fails
        // shows a toast and stops the submit.
        if (addressId==null){
            showToast("请选择收票人地址");
            return;
        }
        if (StringUtils.isEmpty(vatSpecial.getOrganizationName())) {
            showToast("请添加增票资质");
            return;
        }
        AbsDialog.newInstance()
                .setMessageText("确认开票信息正确\n一旦确认将不允许撤销与重开")
                .setLeftButton("确认", new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int button) {
                        HashMap<String, Object> paramMap = new HashMap<>();
                        // intent_code is the value passed to newInstance.
                        paramMap.put("invoiceCode", getArguments().getString("intent_code"));
                        // The title id comes from the detail's VAT data. The other qualification
                        // fields come from vatSpecial, which the qualification page may have
                        // replaced.
                        paramMap.put("invoiceTitleId", applyDetail.getVatSpecial().getInvoiceTitleId());
                        paramMap.put("invoiceContent", applyDetail.getInvoiceContent());
                        paramMap.put("addressId", addressId);
                        paramMap.put("organizationName", vatSpecial.getOrganizationName());
                        paramMap.put("registrationDate", vatSpecial.getRegistrationDate());
                        paramMap.put("registrationNumber", vatSpecial.getRegistrationNumber());
                        paramMap.put("registrationAddress", vatSpecial.getRegistrationAddress());
                        paramMap.put("registrationPhone", vatSpecial.getRegistrationPhone());
                        paramMap.put("registrationBank", vatSpecial.getRegistrationBank());
                        paramMap.put("registrationAccount", vatSpecial.getRegistrationAccount());
                        paramMap.put("taxPayerApprovalAttachment",  taxpayerApprovalAttachment);
                        paramMap.put("licenseAttachment",  licenseAttachment);
                        // The dialog closes before loading starts; the result comes back through
                        // onLoaded or onFail.
                        fragment.dismiss();
                        showLoading();
                        ((VATInvoicePresenter) presenter).submitVatInvoice(paramMap);
                    }
                }).setRightButton("取消", null)
                .show(getChildFragmentManager());
    }

    private void openAddressList() {
        Bundle bundle=new Bundle();
        // The mode extra carries the same value as the request code, 1002.
        bundle.putInt("mode",addrModeCode);
        startPageForResultWithBundle(AddrsListActivity.class,addrModeCode,bundle);
    }

    public void onInvoiceApplied(final ApplyVATResultBean result) {
        // Sets the host activity's result to OK before it finishes, so whatever started it sees a
        // successful apply.
        getActivity().setResult(Activity.RESULT_OK);
        showToast("已提交成功\n您可在开票记录中查看开票进度");
        CountdownHelper countdownHelper=new CountdownHelper();
        int seconds = 2;
        // Open the payment page once the countdown ends
        countdownHelper.countdown(seconds, new CountdownHelper.CountdownFinishListener() {
            @Override
            public void onTick(Long time) {
            }

            @Override
            public void onFinish() {
                // The fragment may be detached during the two-second wait, so the payment page
                // opens only while an activity is still attached.
                if (getActivity()==null){
                    return;
                }
                Bundle bundle=new Bundle();
                // The pay page gets the logistics fee, the invoice code and the invoice type name
                // returned by the server.
                bundle.putString("intent_info",result.getInvoiceSpecialLogisticsFee());
                bundle.putString("intent_code",result.getInvoiceCode());
                bundle.putString("intent_title",result.getInvoiceTypeName());
                startPageForResultWithBundle(PayActivity.class,11002,bundle);
                // The apply screen closes right after payment is started.
                getActivity().finish();
            }
        });
    }
}
