/*
 * Shows the negotiation record of one after-sales exchange, identified by the "repairCode" string
 * that is passed in the launching intent. initViews creates the list adapter, shows the loading
 * indicator and asks ExchangeRecordPresenter for the record. The presenter answers through
 * onSuccess or onFailure, and each of these hides the indicator again. onSuccess fills the header
 * views and refreshes the list in place, because the adapter keeps a reference to the same list
 * object.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.ExchangeCRecordBean;
import com.brimebex.seller.ui.adapter.ExchangeCRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements ExchangeRecordView{
    @BindView(R.id.tv_crecord_refund_code)
    TextView tvCrecordRefundCode;
    @BindView(R.id.tv_crecord_order_code)
    TextView tvCrecordOrderCode;
    @BindView(R.id.tv_crecord_service_name)
    TextView tvCrecordServiceName;
    @BindView(R.id.tv_crecord_service_shopname)
    TextView tvCrecordServiceShopname;
    @BindView(R.id.tv_crecord_service_price)
    TextView tvCrecordServicePrice;
    @BindView(R.id.rlv_record_list)
    RecyclerView rlvRecordList;
    private String repairCode="";
    private ExchangeCRecordAdapter adapter;
    /**
     * Backing list that is handed to the adapter in initViews; onSuccess changes it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<ExchangeCRecordBean.RepairLoggersBean> repairLoggers;

    @Override
    protected BaseApiRequest createPresenter() {
        return newPresenter();
    }

    protected ExchangeRecordPresenter newPresenter(){
        return new ExchangeRecordPresenter(this);
    }

    @Override
    protected void initViews() {
        setTitleText("协商记录");
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which replaces the "" default; the
        // value is passed to loadRecord unchanged.
        repairCode = intent.getStringExtra("repairCode");
        repairLoggers = new ArrayList<>();
        adapter = new ExchangeCRecordAdapter(R.layout.recyclerview_item_exchange_record,repairLoggers);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rlvRecordList.setAdapter(adapter);
        // The indicator stays visible until the presenter calls onSuccess or onFailure.
        showLoading();
        ((ExchangeRecordPresenter)presenter).loadRecord(repairCode);
    }

    @Override
    public void onSuccess(ExchangeCRecordBean bean) {
        hideLoading();
        tvCrecordOrderCode.setText(bean.getOrderCode());
        tvCrecordRefundCode.setText(bean.getRepairCode());

        // Only the first product is shown, so the result must contain at least one product; get(0)
        // throws on an empty list.
        tvCrecordServiceName.setText(bean.getProducts().get(0).getTitle());
        // The price is appended to a yuan sign by string concatenation, so a price of 12.5
        // displays as "¥12.5".
        tvCrecordServicePrice.setText("¥"+bean.getProducts().get(0).getPrice());
        tvCrecordServiceShopname.setText(bean.getSupplierName());
        // Clearing and then refilling keeps the list instance that the adapter holds, and
        // notifyDataSetChanged then redraws every row.
        repairLoggers.clear();
        repairLoggers.addAll(bean.getRepairLoggers());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFailure(String msg) {
        hideLoading();
        showErrorMessage(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }
}
