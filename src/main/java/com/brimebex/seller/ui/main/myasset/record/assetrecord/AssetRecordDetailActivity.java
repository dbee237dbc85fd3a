/*
 * Shows one asset record's details for the serial code passed in the launching intent. initData
 * sets up an empty row list and asks AssetRecordDetailPresenter for the record. The result comes
 * back in onSuccess, which fills in the type name and amount and builds title/content rows chosen
 * by the record's type code. The type codes "1", "4" and "2" are the ones the record list sends
 * for its order-credit, withdrawal and fee tabs.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.AssetRecordDetailBean;
import com.brimebex.seller.model.CommonDetailBean;
import com.brimebex.seller.ui.adapter.CommonDetailAdapter;
import com.brimebex.seller.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetRecordDetailActivity extends BaseActivity implements AssetRecordDetailView{

    @BindView(R.id.tv_asset_record_detail_type)
    TextView tvAssetRecordDetailType;
    @BindView(R.id.tv_asset_record_detail_price)
    TextView tvAssetRecordDetailPrice;
    @BindView(R.id.rlv_asset_record_detail)
    RecyclerView rlvAssetRecordDetail;
    private CommonDetailAdapter adapter;
    /**
     * Rows for the adapter. Only addDetailRow fills this list.
     */
    private List<CommonDetailBean> details;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_record_detail;
    }

    @Override
    protected BaseApiRequest providePresenter() {
        return createPresenter();
    }

    protected AssetRecordDetailPresenter createPresenter() {
        return new AssetRecordDetailPresenter(this);
    }

    @Override
    protected void initData() {
        setToolbarTitle("详情");

        details = new ArrayList<>();
        adapter = new CommonDetailAdapter(details);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvAssetRecordDetail.setAdapter(adapter);

        Intent intent = getIntent();
        // This key must match the one the list screen puts in its Bundle. With no such extra,
        // getStringExtra returns null, and that null is still passed to requestDetail.
        String code = intent.getStringExtra("intent_code");
        ((AssetRecordDetailPresenter)presenter).requestDetail(code);
    }

    /**
     * Rows are appended to details without clearing it, so each call adds to what is already
     * shown. The list is redrawn once, at the end.
     */
    public void onSuccess(AssetRecordDetailBean assetRecordDetailBean){

        tvAssetRecordDetailType.setText(assetRecordDetailBean.getTypeName());
        // The fee goes through StringUtils.formatAmount and gets a ¥ sign in front of it.
        tvAssetRecordDetailPrice.setText("¥"+ StringUtils.formatAmount(assetRecordDetailBean.getFee()));

        // Type "1" reads settlement details, "4" withdrawal details and "2" procedure-charge
        // details. Any other type adds no rows, which leaves only the type name and amount.
        if(assetRecordDetailBean.getType().equals("1")){
            addDetailRow("订单编号",assetRecordDetailBean.getSettleDetail().getOrderCode());
            addDetailRow("商品名称",assetRecordDetailBean.getSettleDetail().getProductName());
            addDetailRow("结算时间",assetRecordDetailBean.getSerialDate());
            addDetailRow("支付方式",assetRecordDetailBean.getSettleDetail().getPaymentTypeName());
            addDetailRow("支付流水",assetRecordDetailBean.getSerialCode());
        }
        else if(assetRecordDetailBean.getType().equals("4")){
            addDetailRow("提现流水",assetRecordDetailBean.getSerialCode());
            addDetailRow("申请时间",assetRecordDetailBean.getWithdrawDetail().getCreateDate());
            addDetailRow("收款方式",assetRecordDetailBean.getWithdrawDetail().getTypeName());
            // Withdrawal type "1" adds one account row and "2" adds three bank rows; any other
            // value keeps only the first three withdrawal rows.
            if(assetRecordDetailBean.getWithdrawDetail().getType().equals("1")){
                addDetailRow("收款账号",assetRecordDetailBean.getWithdrawDetail().getAccountNo());
            }
            else if(assetRecordDetailBean.getWithdrawDetail().getType().equals("2")){
                addDetailRow("开户行",assetRecordDetailBean.getWithdrawDetail().getBank());
                addDetailRow("收款账号",assetRecordDetailBean.getWithdrawDetail().getBankAccountNum());
                addDetailRow("支行地址",assetRecordDetailBean.getWithdrawDetail().getBankAddress());
            }
        }
        else if(assetRecordDetailBean.getType().equals("2")){
            addDetailRow("订单编号",assetRecordDetailBean.getProcedureChargeDetail().getOrderCode());
            addDetailRow("商品名称",assetRecordDetailBean.getProcedureChargeDetail().getProductName());
            addDetailRow("支付方式",assetRecordDetailBean.getProcedureChargeDetail().getPaymentTypeName());
            addDetailRow("支付流水",assetRecordDetailBean.getSerialCode());
            addDetailRow("结算时间",assetRecordDetailBean.getSerialDate());

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String errMsg) {
        showToast(errMsg);
    }

    /**
     * The order of calls to this method sets the order of rows on screen.
     */
    private void addDetailRow(String title,String content){
        CommonDetailBean commonDetailBean = new CommonDetailBean();
        commonDetailBean.setTitle(title);
        commonDetailBean.setContent(content);
        details.add(commonDetailBean);
    }
}
