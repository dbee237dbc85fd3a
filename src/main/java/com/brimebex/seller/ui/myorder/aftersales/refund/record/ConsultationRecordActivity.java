/*
 * Shows the record of one refund. initData reads the refund code from the launching intent,
 * attaches an adapter over two empty lists, shows loading and asks the presenter for the record.
 * The presenter answers with exactly one of onSuccess or onFailure. onSuccess fills the header
 * views from the bean and its first product, then refills the shared lists in place.
 */
package com.brimebex.seller.ui.myorder.aftersales.refund.record;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.RefundCRecordBean;
import com.brimebex.seller.ui.adapter.RefundCRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationRecordActivity extends BaseActivity implements ConsultationRecordView {
    @BindView(R.id.tv_crecord_order_code)
    TextView tvCrecordOrderCode;
    @BindView(R.id.tv_crecord_refund_code)
    TextView tvCrecordRefundCode;
    @BindView(R.id.tv_crecord_service_name)
    TextView tvCrecordServiceName;
    @BindView(R.id.tv_crecord_service_shopname)
    TextView tvCrecordServiceShopname;
    @BindView(R.id.tv_crecord_service_price)
    TextView tvCrecordServicePrice;
    @BindView(R.id.rlv_record_list)
    RecyclerView rlvRecordList;
    private RefundCRecordAdapter adapter;
    private String refundCode = "";
    private List<RefundCRecordBean.RefundLoggersBean> refundLoggers;
    private List<RefundCRecordBean.DictOrderRefundReasonTypeBean> reasonTypes;

    @Override
    protected BaseApiRequest createPresenter() {
        // Delegates to newPresenter, whose narrower return type keeps initData's cast of presenter
        // to ConsultationRecordPresenter valid, even in a subclass that overrides it.
        return newPresenter();
    }

    protected ConsultationRecordPresenter newPresenter() {
        return new ConsultationRecordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_record;
    }

    @Override
    protected void initData() {
        setTitleText("协商记录");
        // getStringExtra returns null when the intent has no "refundCode" extra, which replaces
        // the empty default, and that null is passed to loadRecord as is.
        refundCode = getIntent().getStringExtra("refundCode");
        // These lists go to the adapter once. onSuccess clears and refills them in place, so the
        // same list objects stay attached to the adapter.
        refundLoggers = new ArrayList<>();
        reasonTypes = new ArrayList<>();
        adapter = new RefundCRecordAdapter(R.layout.recyclerview_item_refund_record, refundLoggers, reasonTypes);
        adapter.openLoadAnimation(1);
        rlvRecordList.setAdapter(adapter);
        // Both onSuccess and onFailure hide this loading state, so every request outcome ends it.
        showLoading();
        ((ConsultationRecordPresenter) presenter).loadRecord(refundCode);
    }

    @Override
    public void onSuccess(RefundCRecordBean bean) {
        hideLoading();
        tvCrecordOrderCode.setText(bean.getOrderCode());
        tvCrecordRefundCode.setText(bean.getRefundCode());
        // Title and price come from the first product only; any further products in the list are
        // not shown here.
        tvCrecordServiceName.setText(bean.getProducts().get(0).getTitle());
        // The price is appended to the yen sign in its string form, so a price of 12.5 shows as
        // "¥12.5".
        tvCrecordServicePrice.setText("¥" + bean.getProducts().get(0).getPrice());
        tvCrecordServiceShopname.setText(bean.getSupplierName());
        refundLoggers.clear();
        refundLoggers.addAll(bean.getRefundLoggers());
        reasonTypes.clear();
        reasonTypes.addAll(bean.getDictOrderRefundReasonType());
        // A single full refresh after both lists are replaced wholesale, rather than per-item
        // notifications.
        adapter.notifyDataSetChanged();
    }

    /**
     * The header texts and list keep whatever they showed before; only the loading state and the
     * error message change.
     */
    @Override
    public void onFailure(String message) {
        hideLoading();
        showErrorMessage(message);
    }

}
