/*
 * Shows one re-service request for a seller. The request code arrives as the "code" intent extra,
 * and initViews hands it to ExchangeDetailPresenter.loadDetail and prepares two empty attachment
 * lists. The presenter answers through onSuccess or onFailure. onSuccess stores the bean, fills
 * the lists, and picks the status text, icon and revealed panels from the repairStatus string. The
 * buttons then pass repairCode and the loaded orderCode to the reject, re-delivery and record
 * screens. Only the reject screen is opened for a result, and an OK from it is passed on as this
 * screen's own RESULT_OK before it finishes.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ExchangeDetailBean;
import com.brimebex.seller.ui.adapter.ExchangeDeliveryAttachmentAdapter;
import com.brimebex.seller.ui.adapter.ExchangeDetailAttachmentAdapter;
import com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain.DeliveryAgainActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.record.ExchangeRecordActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.reject.RejectApplyActivity;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailActivity extends BaseActivity implements ExchangeDetailView {

    @BindView(R.id.iv_exchange_detail_status_logo)
    ImageView ivExchangeDetailStatusLogo;
    @BindView(R.id.tv_exchange_detail_status)
    TextView tvExchangeDetailStatus;
    @BindView(R.id.lly_exhange_detail_processing)
    LinearLayout llyExhangeDetailProcessing;
    @BindView(R.id.tv_exchange_detail_reject_reason)
    TextView tvExchangeDetailRejectReason;
    @BindView(R.id.lly_exchange_detail_reject_reason)
    LinearLayout llyExchangeDetailRejectReason;
    @BindView(R.id.tv_exchange_detail_refund_close)
    TextView tvExchangeDetailRefundClose;
    @BindView(R.id.tv_exchange_detail_close_date)
    TextView tvExchangeDetailCloseDate;
    @BindView(R.id.lly_exhange_detail_refund_close)
    LinearLayout llyExhangeDetailRefundClose;
    @BindView(R.id.tv_exchange_detail_body_change_count)
    TextView tvExchangeDetailBodyChangeCount;
    @BindView(R.id.tv_exchange_detail_body_reason)
    TextView tvExchangeDetailBodyReason;
    @BindView(R.id.tv_exchange_detail_body_explain)
    TextView tvExchangeDetailBodyExplain;
    @BindView(R.id.tv_exchange_detail_body_require)
    TextView tvExchangeDetailBodyRequire;
    @BindView(R.id.rlv_exchangs_detail_correlation_att)
    RecyclerView rlvExchangsDetailCorrelationAtt;
    @BindView(R.id.tvbtn_exchange_detail_reject)
    TextView tvbtnExchangeDetailReject;
    @BindView(R.id.tvbtn_exchange_detail_agree)
    TextView tvbtnExchangeDetailAgree;
    @BindView(R.id.lly_exchange_detail_bottom_btns)
    LinearLayout llyExchangeDetailBottomBtns;
    @BindView(R.id.tvbtn_exchange_detail_had_tal_agree)
    TextView tvbtnExchangeDetailHadTalAgree;
    @BindView(R.id.lly_exhcnage_detail_pics)
    LinearLayout llyExhcnageDetailPics;
    @BindView(R.id.tv_exchange_detail_finish_delivery_date)
    TextView tvExchangeDetailFinishDeliveryDate;
    @BindView(R.id.rlv_exchange_detail_delivery_att)
    RecyclerView rlvExchangeDetailDeliveryAtt;
    @BindView(R.id.lly_exchange_detail_finish)
    LinearLayout llyExchangeDetailFinish;

    private ExchangeDetailAttachmentAdapter attachmentAdapter;//申请附件
    private ExchangeDeliveryAttachmentAdapter deliverAdapter;//交付附件

    /**
     * Backing lists for the two adapters below. They are cleared and refilled in place, never
     * replaced, because each adapter and each click listener keeps using the same list object.
     */
    private List<ExchangeDetailBean.AttachmentsBean> attachments;
    private List<ExchangeDetailBean.DeliverAttachmentsBean> deliverAttachments;

    /**
     * Empty until initViews reads the extra. getStringExtra yields null when the extra is absent,
     * and that null is then what the request and the bundles carry.
     */
    private String repairCode = "";
    /**
     * Null until the first successful load; onViewClicked checks it before reading the order code.
     */
    private ExchangeDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so that its return type is ExchangeDetailPresenter, the type
     * initViews casts presenter to before calling loadDetail.
     */
    protected ExchangeDetailPresenter newPresenter() {
        return new ExchangeDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleText("申请重新服务");
        repairCode = getIntent().getStringExtra("code");
        ((ExchangeDetailPresenter) presenter).loadDetail(repairCode);
        attachments = new ArrayList<>();
        // Both adapters use the same item layout; the list passed here is the one onSuccess later
        // refills.
        attachmentAdapter = new ExchangeDetailAttachmentAdapter(R.layout.recyclerview_item_exchange_detail_attachment, attachments);
        attachmentAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvExchangsDetailCorrelationAtt.addItemDecoration(new RecycleViewDivider(this));
        rlvExchangsDetailCorrelationAtt.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes attachments directly, which holds because the adapter shows
                // exactly that list; openFile receives the original file name and the stored path.
                openFile(attachments.get(position).getOriFilename(), attachments.get(position).getFilePath());
            }
        });

        deliverAttachments = new ArrayList<>();
        deliverAdapter = new ExchangeDeliveryAttachmentAdapter(R.layout.recyclerview_item_exchange_detail_attachment, deliverAttachments);
        deliverAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvExchangeDetailDeliveryAtt.addItemDecoration(new RecycleViewDivider(this));
        rlvExchangeDetailDeliveryAtt.setAdapter(deliverAdapter);
        deliverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same lookup as above, against the delivery list.
                openFile(deliverAttachments.get(position).getOriFilename(), deliverAttachments.get(position).getFilePath());
            }
        });
    }

    /**
     * Applies one loaded detail in three steps: attachments first, then one status branch, then
     * the five body texts, which are written for every status including unknown ones. For example,
     * status "2" sets the rejection text and icon, reveals the reject reason panel and the
     * had-tal-agree button, and the reason text itself is filled in at the end.
     */
    @Override
    public void onSuccess(ExchangeDetailBean detail) {
        this.detail = detail;
        String status = detail.getRepairStatus();

        // With zero attachments the section is left as it was and the list keeps any earlier
        // contents. size() is called directly, so getAttachments must not return null.
        if (detail.getAttachments().size() > 0) {
            showViews(llyExhcnageDetailPics);
            attachments.clear();
            attachments.addAll(detail.getAttachments());
            attachmentAdapter.notifyDataSetChanged();
        }

        // Status is compared as a string. "1" and "5" produce identical screens, and a value
        // outside 1 to 5 matches no branch, so status text, icon and panels stay untouched.
        if (status.equals("1")) {
            //状态1未处理
            tvExchangeDetailStatus.setText("等待商家处理交付申请");
            ivExchangeDetailStatusLogo.setImageResource(R.mipmap.ico_jf_wait);
            showViews(llyExhangeDetailProcessing, llyExchangeDetailBottomBtns);
        } else if (status.equals("2")) {
            //状态2已处理不同意
            tvExchangeDetailStatus.setText("商家不同意交付申请");
            ivExchangeDetailStatusLogo.setImageResource(R.mipmap.ico_jf_noallow);
            showViews(tvbtnExchangeDetailHadTalAgree, llyExchangeDetailRejectReason);
        } else if (status.equals("3")) {
            //状态3服务完成
            tvExchangeDetailStatus.setText("服务完成");
            ivExchangeDetailStatusLogo.setImageResource(R.mipmap.ico_chect);
            // The finish date and delivery attachments are read only in status 3, so
            // deliverAttachments stays empty for every other status.
            tvExchangeDetailFinishDeliveryDate.setText(detail.getFinishDate());
            showViews(llyExchangeDetailFinish);
            deliverAttachments.clear();
            deliverAttachments.addAll(detail.getDeliverAttachments());
            deliverAdapter.notifyDataSetChanged();
        } else if (status.equals("4")) {
            //状态4申请关闭
            tvExchangeDetailStatus.setText("申请关闭");
            ivExchangeDetailStatusLogo.setImageResource(R.mipmap.ico_close);
            llyExhangeDetailRefundClose.setVisibility(View.VISIBLE);
            tvExchangeDetailCloseDate.setText(detail.getCloseDate());
            // closeType is optional. Null, or any value other than "2" (buyer withdrew) or "3"
            // (system withdrew), leaves the close text as it was.
            if (detail.getCloseType() != null) {
                if (detail.getCloseType().equals("2")) {
                    tvExchangeDetailRefundClose.setText("买家主动撤销申请，申请关闭");
                }
                if (detail.getCloseType().equals("3")) {
                    tvExchangeDetailRefundClose.setText("系统主动撤销申请，申请关闭");
                }
            }

        } else if (status.equals("5")) {
            //状态5未处理
            tvExchangeDetailStatus.setText("等待商家处理交付申请");
            ivExchangeDetailStatusLogo.setImageResource(R.mipmap.ico_jf_wait);
            showViews(llyExhangeDetailProcessing, llyExchangeDetailBottomBtns);
        }

        // Written for every status, but showViews reveals its panel only in status 2.
        tvExchangeDetailRejectReason.setText(detail.getRejectCause());
        tvExchangeDetailBodyChangeCount.setText(detail.getTitle());
        tvExchangeDetailBodyReason.setText(detail.getCause());
        tvExchangeDetailBodyRequire.setText(detail.getRequirement());
        tvExchangeDetailBodyExplain.setText(detail.getRemark());
    }


    // 网络请求错误调用。显示错误信息。
    @Override
    public void onFailure(String errorMsg) {
        showMessage(errorMsg);
    }

    /**
     * Both agree buttons lead to DeliveryAgainActivity with the same bundle. Only reject is opened
     * for a result, under the requestCode field.
     */
    @OnClick({R.id.rly_exchange_detail_consultation_record, R.id.tvbtn_exchange_detail_reject,
            R.id.tvbtn_exchange_detail_had_tal_agree, R.id.tvbtn_exchange_detail_agree})
    public void onViewClicked(View view) {
        // The bundle is built before the switch. The order code stays null until onSuccess has
        // loaded the detail.
        Bundle bundle = new Bundle();
        bundle.putString("repairCode", repairCode);
        bundle.putString("orderCode", detail != null ? detail.getOrderCode() : null);
        switch (view.getId()) {
            case R.id.tvbtn_exchange_detail_reject:
                // onActivityResult checks against the same requestCode field, so the two must stay
                // one value.
                openActivityForResult(RejectApplyActivity.class, requestCode, bundle);
                break;

            case R.id.tvbtn_exchange_detail_agree://同意
                openActivity(DeliveryAgainActivity.class, bundle);
                break;

            case R.id.tvbtn_exchange_detail_had_tal_agree:
                openActivity(DeliveryAgainActivity.class, bundle);
                break;

            case R.id.rly_exchange_detail_consultation_record://咨询记录
                openActivity(ExchangeRecordActivity.class, bundle);
                break;
        }
    }

    /**
     * An instance field initialized at construction, so it already holds 1003 when onViewClicked
     * runs, even though it is declared after that method.
     */
    private final int requestCode = 1003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, hence this.requestCode. Any other request or a
        // cancelled result is ignored and the screen stays open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
