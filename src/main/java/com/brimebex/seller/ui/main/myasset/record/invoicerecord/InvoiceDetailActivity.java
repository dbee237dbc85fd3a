/*
 * Shows one invoice application: its status, amount and dates, and its invoice info. A normal
 * invoice (type "1") adds contact details; a special invoice (type "2") adds receiver details,
 * qualification details and a payment prompt. The screen also lists the invoices already issued
 * for the application. initData hides the content, starts two presenter loads keyed by the
 * "intent_code" extra, and wires up the issued list. onSuccess stores the detail and fills the
 * sections, while showHadList fills the issued list on its own. Clicks open fee details, payment,
 * attachments, or an email dialog, and a successful payment result closes the screen.
 */
package com.brimebex.seller.ui.main.myasset.record.invoicerecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.InvoceMainDetailBean;
import com.brimebex.seller.model.InvoiceHadListBean;
import com.brimebex.seller.ui.adapter.InvoiceHadAdapter;
import com.brimebex.seller.ui.adapter.SimlpeDetailAdapter;
import com.brimebex.seller.ui.main.myasset.record.costdetailsrecord.CostDetailRecordActivity;
import com.brimebex.seller.ui.pay.PayActivity;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.widget.dialog.EmailInputDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.CommonDetailListview;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailActivity extends BaseActivity implements InvoiceDetailView {

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_invoice_detail_statusname)
    TextView tvInvoiceDetailStatusname;
    @BindView(R.id.tv_invoice_detail_failure_msg)
    TextView tvInvoiceDetailFailureMsg;
    @BindView(R.id.clv_invoice_detail_header)
    CommonDetailListview clvInvoiceDetailHeader;
    @BindView(R.id.clv_invoice_detail_info)
    CommonDetailListview clvInvoiceDetailInfo;
    @BindView(R.id.clv_invoice_detail_contact)
    CommonDetailListview clvInvoiceDetailContact;
    @BindView(R.id.clv_invoice_detail_check_taker)
    CommonDetailListview clvInvoiceDetailCheckTaker;
    @BindView(R.id.clv_invoice_detail_qua)
    CommonDetailListview clvInvoiceDetailQua;
    @BindView(R.id.lly_root)
    LinearLayout llyRoot;



    @BindView(R.id.tv_invoice_detail_had)
    TextView tvInvoiceDetailHad;
    @BindView(R.id.rlv_invoice_detail_had)
    RecyclerView rlvInvoiceDetailHad;
    @BindView(R.id.lly_invoice_detail_had)
    LinearLayout llyInvoiceDetailHad;

    @BindView(R.id.btn_invoice_detail_pay)
    AppCompatButton btnInvoiceDetailPay;
    @BindView(R.id.tv_invoice_detail_show_qua)
    TextView tvInvoiceDetailShowQua;
    @BindView(R.id.iv_invoice_detail_show_qua)
    ImageView ivInvoiceDetailShowQua;
    @BindView(R.id.lly_invoice_detail_show_qua)
    RelativeLayout llyInvoiceDetailShowQua;
    @BindView(R.id.lly_invoice_detail_pay_tips)
    LinearLayout llyInvoiceDetailPayTips;
    @BindView(R.id.tv_invoice_detail_express_fee)
    TextView tvInvoiceDetailExpressFee;
    @BindView(R.id.lly_invoice_detail_send_email)
    LinearLayout llyInvoiceDetailSendEmail;
    @BindView(R.id.vline_invoice_detail_contact)
    View vlineInvoiceDetailContact;

    private InvoiceHadAdapter hadAdapter;
    /**
     * The backing list shared with hadAdapter. showHadList refills it in place, and the row click
     * listener reads entries from it by position.
     */
    private List<InvoiceHadListBean.InstantDetailBean> instantDetails;

    /**
     * Read from the launching intent. It keys both loads, the fee-detail launch, the payment
     * bundle and the email request.
     */
    private String invoiceCode;

    /**
     * Set in onSuccess; click handlers and the bind methods read it, so it stays null until the
     * detail arrives.
     */
    private InvoceMainDetailBean detail;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected InvoiceDetailPresenter newPresenter() {
        return new InvoiceDetailPresenter(this);
    }

    @Override
    protected void initData() {

        invoiceCode = getIntent().getStringExtra("intent_code");

        showLoading();
        // Content stays hidden until onSuccess makes it visible and hides the loading indicator.
        llyRoot.setVisibility(View.INVISIBLE);

        ((InvoiceDetailPresenter)presenter).loadDetail(invoiceCode);
        ((InvoiceDetailPresenter)presenter).loadHadList(invoiceCode);

        setToolbarTitle("详情");
        tvToolbarRight.setText("费用明细");
        tvToolbarRight.setVisibility(View.VISIBLE);

        // The qualification section starts expanded. Its state is stored in the arrow icon's
        // activated flag, which the toggle click reads back.
        setQuaExpanded(true);

        // showHadList clears this list and calls notifyDataSetChanged on hadAdapter, so both must
        // exist before that callback runs.
        instantDetails = new ArrayList<>();
        hadAdapter = new InvoiceHadAdapter(instantDetails);
        hadAdapter.openLoadAnimation(1);
        rlvInvoiceDetailHad.setAdapter(hadAdapter);

        rlvInvoiceDetailHad.addItemDecoration(new RecycleViewDivider(this));

        hadAdapter.setClickListener(new InvoiceHadAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {


                //跳转到 已开发票费用明细
                Bundle bundle = new Bundle();
                // Each issued row opens its own fee details in mode 1002, keyed by that row's
                // instant id rather than by the invoice code.
                bundle.putString("intent_code",instantDetails.get(position).getInvoiceOrderInstantId());
                bundle.putInt("intent_mode",1002);
                launchActivity(CostDetailRecordActivity.class,bundle);
            }
        });

    }

    /**
     * Passing true activates the icon, sets the label to "收起" and shows the qualification list.
     * Passing false sets "展开" and removes the list from layout with GONE.
     */
    private void setQuaExpanded(boolean special) {
        ivInvoiceDetailShowQua.setActivated(special);
        if (special) {
            tvInvoiceDetailShowQua.setText("收起");
            clvInvoiceDetailQua.setVisibility(View.VISIBLE);
        } else {
            tvInvoiceDetailShowQua.setText("展开");
            clvInvoiceDetailQua.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(InvoceMainDetailBean d) {

        // Assigned before the bind methods run, because bindNormalInvoice and bindSpecialInvoice
        // read this field rather than the parameter.
        detail = d;

        hideLoading();
        llyRoot.setVisibility(View.VISIBLE);

        tvInvoiceDetailStatusname.setText(d.getAuditStatusName());
        // Only status "2" makes the audit remark visible below the status name.
        if(d.getAuditStatus().equals("2")){
            //审核不通过 显示原因
            tvInvoiceDetailFailureMsg.setText("审核不通过原因：" + d.getAuditRemark());
            tvInvoiceDetailFailureMsg.setVisibility(View.VISIBLE);
        }


        // Prefixed with "¥" in the amount row. The exact number format comes from
        // StringUtils.formatAmount.
        String _y = StringUtils.formatAmount(d.getInvoiceFee());

        clvInvoiceDetailHeader.addTextItem("开票金额","¥"+_y);
        clvInvoiceDetailHeader.addTextItem("申请时间",d.getCreateDate());
        // The processing-time row is added only for status "2" when the audit date is nonempty.
        if(d.getAuditStatus().equals("2") && StringUtils.isNotEmpty(d.getAuditDate())){
            clvInvoiceDetailHeader.addTextItem("处理时间",d.getAuditDate());
        }
        clvInvoiceDetailHeader.addTextItem("申请编号",d.getInvoiceOrderCode());
        // Each section follows the same order: add the items, then call refresh to redraw the
        // list.
        clvInvoiceDetailHeader.refresh();

        // Type "1" or "2" picks which extra sections get filled; any other type fills neither.
        if(d.getInvoiceDetail().getInvoiceType().equals("1")){
            bindNormalInvoice();

        }else if(d.getInvoiceDetail().getInvoiceType().equals("2")){
            bindSpecialInvoice();
        }

        clvInvoiceDetailInfo.addTextItem("发票抬头",d.getInvoiceDetail().getInvoiceTitle());
        clvInvoiceDetailInfo.addTextItem("发票类型",d.getInvoiceDetail().getInvoiceTypeName());
        clvInvoiceDetailInfo.addTextItem("发票内容",d.getInvoiceDetail().getInvoiceContentName());


        // This row is added only for normal invoices with a nonempty registration number. For
        // special invoices the number appears in the qualification section instead.
        if( !StringUtils.isEmpty(d.getInvoiceDetail().getRegistrationNumber()) && d.getInvoiceDetail().getInvoiceType().equals("1")){
            //设置纳税人识别号
            clvInvoiceDetailInfo.addTextItem("纳税人识别号",d.getInvoiceDetail().getRegistrationNumber());

        }

        clvInvoiceDetailInfo.refresh();

        // Set regardless of invoice type or status, using the logistics fee as given by the
        // detail.
        tvInvoiceDetailExpressFee.setText("开具专票，平台需收取" + d.getLogisticsFee() +   "元寄票费");

    }

    /**
     * For a normal invoice, the contact rows and their divider appear only when receive details
     * exist. The send-email entry appears only at status "4".
     */
    private void bindNormalInvoice(){

        if(detail.getReceiveDetail() != null){
            clvInvoiceDetailContact.addTextItem("联系方式",detail.getReceiveDetail().getReceiveTelephone());
            clvInvoiceDetailContact.addTextItem("联系人邮箱",detail.getReceiveDetail().getReceiveEmail());
            clvInvoiceDetailContact.refresh();
            clvInvoiceDetailContact.setVisibility(View.VISIBLE);

            vlineInvoiceDetailContact.setVisibility(View.VISIBLE);
        }

        if(detail.getAuditStatus().equals("4")){
            llyInvoiceDetailSendEmail.setVisibility(View.VISIBLE);
        }

    }

    private void bindSpecialInvoice(){

        // Status "0" shows the pay button and the pay tips. This button is the only path to
        // PayActivity in this activity.
        if(detail.getAuditStatus().equals("0")){
            btnInvoiceDetailPay.setVisibility(View.VISIBLE);
            llyInvoiceDetailPayTips.setVisibility(View.VISIBLE);
        }

        if(detail.getReceiveDetail() != null){
            clvInvoiceDetailCheckTaker.addTextItem("收票人姓名",detail.getReceiveDetail().getReceiveName());
            clvInvoiceDetailCheckTaker.addTextItem("收票人电话",detail.getReceiveDetail().getReceiveTelephone());
            clvInvoiceDetailCheckTaker.addTextItem("收票人地址",detail.getReceiveDetail().getReceiveAddress());
            clvInvoiceDetailCheckTaker.refresh();
            clvInvoiceDetailCheckTaker.setVisibility(View.VISIBLE);
        }

        // The qualification rows and the expand toggle appear only when qualification details
        // exist. The two attachment items get positions 0 and 1, which the listener below maps to
        // the taxpayer approval and license attachments.
        if(detail.getQualificationDetail() != null){

            // Declared final so the anonymous attachment listener can capture it.
            final InvoceMainDetailBean.QualificationDetail qualification =  detail.getQualificationDetail();

            clvInvoiceDetailQua.addTextItem("成为一般纳税人日期",qualification.getRegistrationDate());
            clvInvoiceDetailQua.addTextItem("纳税人识别号",qualification.getRegistrationNumber());
            clvInvoiceDetailQua.addTextItem("单位名称",qualification.getOrganizationName());
            clvInvoiceDetailQua.addTextItem("注册地址",qualification.getRegistrationAddress());
            clvInvoiceDetailQua.addTextItem("注册电话",qualification.getRegistrationPhone());
            clvInvoiceDetailQua.addTextItem("开户银行",qualification.getRegistrationBank());
            clvInvoiceDetailQua.addTextItem("银行账户",qualification.getRegistrationAccount());
            //注册证明文件
            clvInvoiceDetailQua.addAttachmentItem("一般纳税人批文", 0);
            clvInvoiceDetailQua.addAttachmentItem("工商营业执照附件", 1);

            clvInvoiceDetailQua.refresh();

            llyInvoiceDetailShowQua.setVisibility(View.VISIBLE);

            clvInvoiceDetailQua.setAttsItemClickListener(new SimlpeDetailAdapter.OnAttClickListener() {
                @Override
                public void onAttClick(int position) {

                    if(position == 0){
                        openAttachment(qualification.getTaxpayerApprovalAttachment().getOriFilename(),qualification.getTaxpayerApprovalAttachment().getFilePath());

                    }else if(position == 1){
                         openAttachment(qualification.getLicenseAttachment().getOriFilename(),qualification.getLicenseAttachment().getFilePath());

                    }
                }
            });
        }

    }

    @Override
    public void onFailure(String msg) {
        onError3(msg);
    }

    /**
     * Handles four views in one method. Each click gets a fresh bundle that carries extras for
     * whichever screen it launches.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.lly_invoice_detail_show_qua, R.id.btn_invoice_detail_pay, R.id.lly_invoice_detail_send_email})
    public void onViewClicked(View view) {

        Bundle b = new Bundle();

        switch (view.getId()) {
            case R.id.tv_toolbar_right:

                //跳转到费用明细
                b.putString("intent_code",invoiceCode);
                b.putInt("intent_mode",1001);
                launchActivity(CostDetailRecordActivity.class,b);
                break;
            case R.id.lly_invoice_detail_show_qua:
                // Reads the current state from the icon and flips it; for example, an activated
                // (expanded) icon leads to a collapse.
                setQuaExpanded(!ivInvoiceDetailShowQua.isActivated());
                break;
            // Reads detail directly. The button is made visible only inside bindSpecialInvoice,
            // which runs after onSuccess has assigned detail.
            case R.id.btn_invoice_detail_pay:

                //跳转到支付
                b.putString("intent_info",detail.getLogisticsFee());
                b.putString("intent_code",invoiceCode);
                b.putString("intent_title",detail.getInvoiceDetail().getInvoiceTypeName());
                // Request code 11002 matches the case in onActivityResult, which finishes this
                // screen on RESULT_OK.
                launchActivityForResult(PayActivity.class,11002,b);
                break;

            case R.id.lly_invoice_detail_send_email:

                // The dialog is prefilled with an empty string when there are no receive details,
                // and with the stored receive email otherwise.
                String _mailto = "";

                if(detail.getReceiveDetail() != null){
                    _mailto = detail.getReceiveDetail().getReceiveEmail();
                }

                EmailInputDialog.newInstance().setText(_mailto).setListener(new OnFragmentClickListener() {
                    @Override
                    public void onFragmentButtonClicked(DialogFragment fragment, int qualId) {
                        EmailInputDialog emailInputDialog = (EmailInputDialog) fragment;
                        // The dialog is dismissed before loading starts. The address sent to the
                        // presenter is whatever text the dialog holds at the moment of the click.
                        fragment.dismiss();

                        showLoading();
                        //发送邮件
                        ((InvoiceDetailPresenter)presenter).sendEmail(invoiceCode,emailInputDialog.getInputText());
                    }
                }).show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void showHadList(final InvoiceHadListBean bean) {

        // A null or empty list leaves the issued section unchanged. Otherwise the label shows the
        // count; for example, three entries produce "本次成功开票共3张".
        if(bean.getInstantDetail() != null && bean.getInstantDetail().size() > 0){
            llyInvoiceDetailHad.setVisibility(View.VISIBLE);
            tvInvoiceDetailHad.setText("本次成功开票共" + bean.getInstantDetail().size() + "张");

            instantDetails.clear();
            instantDetails.addAll(bean.getInstantDetail());

            hadAdapter.notifyDataSetChanged();
            // Reads attachments from the captured bean by row position and attachment index. This
            // lines up with the adapter because instantDetails was filled from the same list in
            // the same order.
            hadAdapter.setAttsItemClickListener(new InvoiceHadAdapter.OnAttsItemClickListener() {
                @Override
                public void onAttsItemClick(int position, int attIndex) {
                    CommonAttachmentBean att = bean.getInstantDetail().get(position).getInstantAttachments().get(attIndex);
                    openAttachment(att.getOriFilename(),att.getFilePath());
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 11002 closes the screen; any other result or request code is
        // ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 11002:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }
}
