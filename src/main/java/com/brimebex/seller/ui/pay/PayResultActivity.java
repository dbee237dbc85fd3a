/*
 * Shows the outcome of a completed payment using only intent extras set by PayActivity.onPaid.
 * These are the formatted amount from "intent_info", the payment-method label chosen by
 * "intent_mode", and the invoice code from "intent_code". The detail button opens
 * InvoiceDetailActivity for that code and closes this page.
 */
package com.brimebex.seller.ui.pay;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.ui.main.myasset.record.invoicerecord.InvoiceDetailActivity;
import com.brimebex.seller.util.StringUtils;

/**
 * 支付结果页面
 */

public class PayResultActivity extends BaseActivity implements PayResultView {

    @BindView(R.id.tv_pay_result_pay_way)
    TextView tvPayResultPayWay;
    @BindView(R.id.tv_pay_result_money)
    TextView tvPayResultMoney;
    @BindView(R.id.tv_pay_result_orderid)
    TextView tvPayResultOrderid;
    private String orderCode;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected PayResultPresenter buildPresenter() {
        return new PayResultPresenter(this);
    }

    @Override
    protected void initViews() {
        initToolbar("支付订单");
        orderCode = getIntent().getStringExtra("intent_code");
        String orderInfo = getIntent().getStringExtra("intent_info");
        tvPayResultMoney.setText("¥" + StringUtils.formatAmount(orderInfo));
        // 1002: Alipay, 1001: WeChat Pay
        int mode = getIntent().getIntExtra("intent_mode", 0);
        // A value of 0 is the default when "intent_mode" is absent, which happens when
        // PayActivity's selectedIndex matched neither case.
        if (mode == 0) showToastAndFinish("获取数据错误,请稍后再试!");
        if (mode == 1002) {
            tvPayResultPayWay.setText("支付宝支付");
        } else if (mode == 1001) {
            tvPayResultPayWay.setText("微信支付");
        }
        // The label is followed by the invoice code received as "intent_code".
        tvPayResultOrderid.setText("示例商户中心：" + orderCode);

    }

    @OnClick(R.id.btn_pay_result_check_detail)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_code", orderCode);
        startPageWithBundle(InvoiceDetailActivity.class, bundle);
        // Finishing here means leaving the detail page does not return to this result page.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}
