/*
 * Lets the user choose Alipay or WeChat Pay for an invoice order, pays it, and then confirms
 * payment with the server before opening the result page. Submitting records which row is checked
 * in selectedIndex and asks PayOrderPresenter to create a pay order. The presenter's onLoaded
 * reply goes to startPay, which uses the same index to pick the payment SDK. When the SDK reports
 * success, the activity polls the paid state, and onPaid or onOrderError ends the page.
 * selectedIndex is the state shared by all of these steps, so the order of rows in the list must
 * match every switch on it.
 */
package com.brimebex.seller.ui.pay;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.InvoiceOrderPaidBean;
import com.brimebex.seller.model.PayWayBean;
import com.brimebex.seller.model.pay.PayOrderBean;
import com.brimebex.seller.ui.adapter.PayWayAdapter;
import com.brimebex.seller.util.StringUtils;
import com.brimebex.seller.util.TabLayoutHelper;
import com.brimebex.seller.pay.PayCallback;
import com.brimebex.seller.pay.alipay.AlipayPay;
import com.brimebex.seller.pay.wechat.WechatPay;
import com.brimebex.seller.widget.dialog.AbsDialog;
import com.brimebex.seller.widget.listener.OnFragmentClickListener;
import com.brimebex.seller.widget.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付订单页面
 */
public class PayActivity extends BaseActivity implements PayView {

    @BindView(R.id.rlv_pay_way)
    RecyclerView rlvPayWay;
    @BindView(R.id.tv_pay_way_price)
    TextView tvPayWayPrice;
    @BindView(R.id.tv_pay_way_invoice_type)
    TextView tvPayWayInvoiceType;

    private List<PayWayBean> payWays;
    private PayWayAdapter payWayAdapter;
    /**
     * This is the amount string from "intent_info". It is formatted for display and passed on to
     * the result page.
     */
    private String orderInfo = "";
    /**
     * This is the invoice code from "intent_code". It is sent both when creating the pay order and
     * when polling the paid state.
     */
    private String orderCode = "";
    /**
     * A value of -1 means no method is chosen. It is set on submit and read later by startPay and
     * onPaid.
     */
    private int selectedIndex = -1;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected PayOrderPresenter buildPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    protected void initViews() {
        initToolbar("支付订单");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        orderInfo = getIntent().getStringExtra("intent_info");
        orderCode = getIntent().getStringExtra("intent_code");
        payWays = new ArrayList<>();
        payWayAdapter = new PayWayAdapter(payWays);
        rlvPayWay.addItemDecoration(new RecycleViewDivider(this));
        rlvPayWay.setAdapter(payWayAdapter);
        // The order of these two calls fixes the indices: 0 is Alipay and 1 is WeChat. WeChat
        // starts checked, so submitting without a tap pays with WeChat.
        addPayWay("支付宝支付", R.mipmap.ico_alipay, false);
        addPayWay("微信支付", R.mipmap.ico_wechat, true);
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is unchecked first, so at most one row stays checked.
                for (int i = 0; i < payWays.size(); i++) {
                    payWays.get(i).setCheck(false);
                }
                // The tapped row is checked only when TabLayoutHelper.isIdle reports the list
                // idle. Otherwise all rows remain unchecked.
                if (TabLayoutHelper.isIdle(rlvPayWay)) {
                    payWays.get(position).setCheck(true);
                }
                payWayAdapter.notifyDataSetChanged();
            }
        });
        tvPayWayPrice.setText("¥" + StringUtils.formatAmount(orderInfo));
        tvPayWayInvoiceType.setText("发票类型：" + getIntent().getStringExtra("intent_title"));
    }

    private void addPayWay(String title, int icon, boolean b) {
        PayWayBean payWayBean = new PayWayBean();
        payWayBean.setTitle(title);
        payWayBean.setIcon(icon);
        payWayBean.setCheck(b);
        payWays.add(payWayBean);
        payWayAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_pay_submit)
    public void onViewClicked() {
        // The index is reset so that when no row is checked the switch below falls to the toast.
        // The loop stops at the first checked row.
        selectedIndex = -1;
        for (int i = 0; i < payWays.size(); i++) {
            if (payWays.get(i).isCheck()) {
                selectedIndex = i;
                break;
            }
        }
        // Index 0 is Alipay (pay type "4"), index 1 is WeChat Pay (pay type "3")
        switch (selectedIndex) {
            case 0:
                // The loading indicator started here is dismissed in onPaid.
                showLoading();
                ((PayOrderPresenter) presenter).requestPayOrder(orderCode, "4");
                break;
            case 1:
                showLoading();
                ((PayOrderPresenter) presenter).requestPayOrder(orderCode, "3");
                break;
            default:
                showToast("请选择支付方式!");
                break;
        }
    }

    @Override
    public void onLoaded(PayOrderBean o) {
        startPay((PayOrderBean) o);
    }

    public void startPay(PayOrderBean bean) {
        switch (selectedIndex) {
            case 0:
                // Alipay receives the params string from the pay order's alipayAppRespVo.
                String orderInfo = bean.getPayRespVo().getAlipayAppRespVo().getParams();
                AlipayPay.getInstance().payWithAlipay(PayActivity.this, orderInfo, new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        // An SDK success does not finish the page by itself. Instead, polling asks
                        // the server whether the order is paid.
                        loadFirstPage();
                    }

                    @Override
                    public void onPayFailed() {
                        showToast("支付失败!");
                    }
                });
                break;
            case 1:
                // WeChat Pay receives the whole wechatAppRespVo object rather than a string.
                WechatPay.getInstance().payWithWechat(this, bean.getPayRespVo().getWechatAppRespVo(), new PayCallback() {
                    @Override
                    public void onPaySuccess() {
                        loadFirstPage();
                    }

                    @Override
                    public void onPayFailed() {
                        showToast("支付失败!");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * This starts PayOrderPresenter.pollPaidStatus for orderCode. Its outcome comes back through
     * onPaid or onOrderError.
     */
    private void loadFirstPage() {
        ((PayOrderPresenter) presenter).pollPaidStatus(orderCode);
    }


    /**
     * Called when creating the pay order fails. It shows the server's message.
     */
    @Override
    public void onFail(String errMsg) {
        showToast(errMsg);
    }


    @Override
    public void onPaid(InvoiceOrderPaidBean invoiceOrderPaidBean) {
        dismissLoading();
        Bundle bundle = new Bundle();
        // The mode tells PayResultActivity which label to show: 1002 for Alipay and 1001 for
        // WeChat. If neither case matches, no mode is put and the result page reads 0.
        switch (selectedIndex) {
            case 0:
                bundle.putInt("intent_mode", 1002);
                break;
            case 1:
                bundle.putInt("intent_mode", 1001);
                break;
            default:
                break;
        }
        showToast("支付成功!");
        bundle.putString("intent_info", orderInfo);
        bundle.putString("intent_code", orderCode);
        startPageWithBundle(PayResultActivity.class, bundle);
        // RESULT_OK is set before finish so that the calling screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * This callback from PayView also starts paid-state polling.
     */
    @Override
    public void setItemClickListener() {
        loadFirstPage();
    }

    @Override
    public void onOrderError(String errMsg) {
        // This runs when polling ends without a paid reply. It still returns RESULT_OK, shows the
        // message, and closes the page.
        setResult(RESULT_OK);
        showToastAndFinish(errMsg);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * The toolbar arrow and the back key both come here, so leaving always asks first. Only the
     * left "confirm" button has a listener, and it finishes the page. The right "cancel" button is
     * given null.
     */
    private void back() {
        AbsDialog.newInstance().setMessageText("确认放弃支付？").setLeftButton("确认", new OnFragmentClickListener() {
            @Override
            public void onFragmentButtonClicked(DialogFragment fragment, int which) {
                finish();
            }
        }).setRightButton("取消", null).show(getSupportFragmentManager());
    }
}
