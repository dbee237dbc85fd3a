/*
 * Shows one withdrawal record. setUpViews sends two presenter requests: one for the withdrawal
 * notice protocol, and one for the record keyed by the "intent_code" extra. The presenter answers
 * through showApplyInit and onSuccess. onSuccess turns the record into title/content rows, appends
 * them to the details list the adapter was built on, and refreshes the adapter once. applyInitBean
 * is shared between showApplyInit and the toolbar click handler, so the notice button does nothing
 * until that request has returned a protocol.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CommonAttachmentBean;
import com.brimebex.seller.model.CommonDetailBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.model.WithdrawRecordDetailBean;
import com.brimebex.seller.ui.adapter.CommonDetailAdapter;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.widget.dialog.WithdrawAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailActivity extends BaseActivity implements WithdrawDetailView {
    @BindView(R.id.tv_asset_record_detail_type)
    TextView tvAssetRecordDetailType;
    @BindView(R.id.tv_asset_record_detail_price)
    TextView tvAssetRecordDetailPrice;
    @BindView(R.id.rlv_asset_record_detail)
    RecyclerView rlvAssetRecordDetail;
    @BindView(R.id.lly_withdraw_detail_tips)
    LinearLayout llyWithdrawDetailTips;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    /**
     * Backing list handed to the adapter in setUpViews; rows are added to this same list and
     * appear in insertion order after notifyDataSetChanged.
     */
    private List<CommonDetailBean> details;
    private CommonDetailAdapter adapter;
    /**
     * Stays null until showApplyInit runs, and stays null if that request fails, since onFailure
     * ignores the error.
     */
    private WithdrawApplyInitBean applyInitBean = null;
    @Override
    protected void setUpViews() {
        // The notice request goes out first, and the click handler reads applyInitBean only when
        // clicked, so a click before the response arrives does nothing.
        setToolbarTitle("提现详情");
        ((WithdrawDetailPresenter) presenter).loadApplyInit();
        tvToolbarRight.setText("提现须知");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A response whose protocol is null also leaves the button inert.
                if (applyInitBean!=null && applyInitBean.getProtocol()!=null){
                    WithdrawAlertDialog.newInstance().setProtocol(applyInitBean.getProtocol()).showDialog(getSupportFragmentManager());
                }
            }
        });
        // The list and adapter must exist before loadDetail is sent, because onSuccess writes into
        // both.
        details = new ArrayList<>();
        adapter = new CommonDetailAdapter(details);
        adapter.openLoadAnimation(1);
        rlvAssetRecordDetail.setAdapter(adapter);
        ((WithdrawDetailPresenter) presenter).loadDetail(getIntent().getStringExtra("intent_code"));
    }

    /**
     * Builds rows in display order: amount header, application time, serial, payout method and its
     * account fields, status, then failure details for statuses 3 and 4. details is not cleared
     * here, so a second call appends after the existing rows.
     */
    @Override
    public void onSuccess(final WithdrawRecordDetailBean detail) {
        tvAssetRecordDetailType.setText("提现金额");
        // The amount goes through StringUtils.formatAmount and gets the currency sign prefixed.
        tvAssetRecordDetailPrice.setText("¥"+StringUtils.formatAmount(detail.getFee()));
        addDetailItem("申请时间",detail.getCreateDate());
        addDetailItem("提现流水",detail.getWithdrawCode());
        addDetailItem("收款方式",detail.getGatheringDetail().getType());
        // Type value "2" adds bank, account and branch-address rows, "1" adds a single account
        // row, and any other value leaves only the method row; getTypeValue() must not be null or
        // equals throws.
        if (detail.getGatheringDetail().getTypeValue().equals("2")){
            addDetailItem("开户行",detail.getGatheringDetail().getBank());
            addDetailItem("收款账号",detail.getGatheringDetail().getBankAccountNum());
            addDetailItem("支行地址",detail.getGatheringDetail().getBankAddress());
        }else if (detail.getGatheringDetail().getTypeValue().equals("1")){
            addDetailItem("收款账号",detail.getGatheringDetail().getAccountNo());
        }
        // The status row is built by hand rather than through addDetailItem so that a content
        // colour can be set on it.
        CommonDetailBean  statusBean= new CommonDetailBean();
        statusBean.setTitle("申请状态");
        statusBean.setContent(detail.getStatus());
        statusBean.setContentColor(R.color.text_color_0033FF);
        details.add(statusBean);
        // Failed statuses (3, 4) carry failure details and returned invoice attachments
        if ((detail.getStatuValue().equals("3") || detail.getStatuValue().equals("4")) && detail.getFailureDetail()!=null){
            addDetailItem("处理时间",detail.getFailureDetail().getAuditDate());
            // Courier rows appear only when both the company and the tracking number are present.
            if (detail.getFailureDetail().getInvoiceRefundLogisticsCompany()!=null && detail.getFailureDetail().getInvoiceRefundLogisticsCode()!=null){
                addDetailItem("快递公司",detail.getFailureDetail().getInvoiceRefundLogisticsCompany());
                addDetailItem("快递单号",detail.getFailureDetail().getInvoiceRefundLogisticsCode());
            }
            // getInvoiceList() is read without a null check, so a failure detail must carry a
            // list; an empty list adds no attachment rows.
            if (detail.getFailureDetail().getInvoiceList().size()>0){
                for (int i=0;i<detail.getFailureDetail().getInvoiceList().size();i++){
                    CommonDetailBean attachBean =  new CommonDetailBean();
                    attachBean.setContent(((CommonAttachmentBean) detail.getFailureDetail().getInvoiceList().get(i)).getOriFilename());
                    attachBean.setTitle("附件");
                    // attId records the row's position in the invoice list, e.g. the third invoice
                    // gets 2.
                    attachBean.setAttId(i);
                    // Only the first attachment row shows its title, so three invoices render one
                    // heading above three file names.
                    if (i==0){
                        attachBean.setShowTitle(true);
                    }else {
                        attachBean.setShowTitle(false);
                    }
                    attachBean.setAttachment(true);
                    details.add(attachBean);
                }
            }
            // pos indexes the same invoice list the attachment rows were built from; this listener
            // is set only for failed statuses.
            adapter.setAttsItemClickListener(new CommonDetailAdapter.AttachmentClickListener() {
                @Override
                public void onAttachmentClick(int pos) {
                    CommonAttachmentBean bean = (CommonAttachmentBean) detail.getFailureDetail().getInvoiceList().get(pos);
                    openAttachment(bean.getOriFilename(), bean.getFilePath());
                }
            });
            addDetailItem("失败原因",detail.getFailureDetail().getAuditRemark());
        }
        // Tips are shown only while the withdrawal is pending (1, 2)
        if (detail.getStatuValue().equals("2") || detail.getStatuValue().equals("1")){
            llyWithdrawDetailTips.setVisibility(View.VISIBLE);
        }else {
            llyWithdrawDetailTips.setVisibility(View.GONE);
        }
        // One refresh after all rows are appended redraws the whole list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a plain row with title t and content c; the order of calls decides the display
     * order.
     */
    private void addDetailItem(String t,String c){
        CommonDetailBean bean = new CommonDetailBean();
        bean.setTitle(t);
        bean.setContent(c);
        details.add(bean);
    }
    /**
     * Receives only apply-init failures from the presenter and ignores them; detail failures go to
     * showToast instead.
     */
    @Override
    public void onFailure(String msg) {

    }

    /**
     * Stores the notice data that the toolbar click handler reads later.
     */
    @Override
    public void showApplyInit(WithdrawApplyInitBean bean) {
        this.applyInitBean = bean;
    }

    /**
     * Delegates to newPresenter, which a subclass can override to supply another
     * WithdrawDetailPresenter; setUpViews casts presenter to that type.
     */
    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected WithdrawDetailPresenter newPresenter() {
        return new WithdrawDetailPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }
}
