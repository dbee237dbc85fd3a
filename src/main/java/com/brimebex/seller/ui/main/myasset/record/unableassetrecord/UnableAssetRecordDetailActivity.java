/*
 * Shows one asset record. The mode and serial code from the intent pick which presenter request
 * runs, and the matching show method fills a header with the amount, plus a list of title and
 * content rows. Rows are added through addDetail to the details list that the adapter displays,
 * and then the adapter is told to redraw. On failure only an error message is shown.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.CommonDetailBean;
import com.brimebex.seller.model.UnableAssetDetailBean;
import com.brimebex.seller.model.WaitSettleAssetDetailBean;
import com.brimebex.seller.ui.adapter.CommonDetailAdapter;
import com.brimebex.seller.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UnableAssetRecordDetailActivity extends BaseActivity implements UnableAssetRecordDetailView {

    @BindView(R.id.tv_asset_record_detail_type)
    TextView tvAssetRecordDetailType;
    @BindView(R.id.tv_asset_record_detail_price)
    TextView tvAssetRecordDetailPrice;
    @BindView(R.id.rlv_asset_record_detail)
    RecyclerView rlvAssetRecordDetail;
    @BindView(R.id.lly_withdraw_detail_tips)
    LinearLayout llyUnableAssetRecordDetail;

    private CommonDetailAdapter adapter;
    private List<CommonDetailBean> details;
    private int mode;

    @Override
    protected BaseApiRequest providePresenter() {
        return createPresenter();
    }

    protected UnableAssetRecordDetailPresenter createPresenter() {
        return new UnableAssetRecordDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unable_asset_record_detail;
    }

    @Override
    protected void initView() {
        setTitleText("详情");
        details = new ArrayList<>();
        adapter = new CommonDetailAdapter(details);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvAssetRecordDetail.setAdapter(adapter);
        // As on the list screen, a missing "intent_mode" extra gives 1002. Mode 1002 loads the
        // unable-asset detail and 1001 the wait-settle detail, both keyed by the "intent_code"
        // extra.
        mode = getIntent().getIntExtra("intent_mode",1002);
        if (mode == 1002){
            ((UnableAssetRecordDetailPresenter)presenter).loadUnableAssetDetail(getIntent().getStringExtra("intent_code"));
        }else if (mode == 1001){
            ((UnableAssetRecordDetailPresenter)presenter).loadWaitSettleAssetDetail(getIntent().getStringExtra("intent_code"));
        }
    }

    @Override
    public void showWaitSettleAssetDetail(WaitSettleAssetDetailBean assetRecordDetail) {
        tvAssetRecordDetailPrice.setText("¥" + StringUtils.formatAmount(assetRecordDetail.getFee()));
        tvAssetRecordDetailType.setText(assetRecordDetail.getTypeName());
        // Without the nested detail object, the header is still filled but no rows are added and
        // the adapter is not notified.
        if (assetRecordDetail.getUnrecodeDetail() == null){
            return;
        }
        // Rows appear in the order they are added here.
        addDetail("商品名称", assetRecordDetail.getUnrecodeDetail().getProductName());
        addDetail("成交时间", assetRecordDetail.getUnrecodeDetail().getSerialDate());
        addDetail("订单编号", assetRecordDetail.getUnrecodeDetail().getOrderCode());
        addDetail("支付方式", assetRecordDetail.getUnrecodeDetail().getPaymentTypeName());
        addDetail("支付流水", assetRecordDetail.getUnrecodeDetail().getSerialCode());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUnableAssetDetail(UnableAssetDetailBean assetRecordDetail) {
        tvAssetRecordDetailPrice.setText("¥" + StringUtils.formatAmount(assetRecordDetail.getFee()));
        // Here the type label is a fixed string, and the record's type name goes into the first
        // row instead; the tips layout is made visible only in this mode.
        tvAssetRecordDetailType.setText("金额");
        addDetail("类型", assetRecordDetail.getTypeName());
        addDetail("时间", assetRecordDetail.getCreateDate());
        addDetail("提现编号", assetRecordDetail.getSerialCode());
        adapter.notifyDataSetChanged();
        llyUnableAssetRecordDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        onError3(msg);
    }

    /**
     * Appends one row to details. The adapter holds this same list, so callers must call
     * notifyDataSetChanged afterwards. Nothing is cleared, so each show call adds to any rows
     * already present.
     */
    private void addDetail(String title, String content) {
        CommonDetailBean detailBean = new CommonDetailBean();
        detailBean.setTitle(title);
        detailBean.setContent(content);
        details.add(detailBean);
    }
}
