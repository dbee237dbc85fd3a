/*
 * Robolectric tests of the AlipayPay and WechatPay singletons, each reporting to one PayCallback
 * that records its results in order. JUnit builds a new test object for each test, so results and
 * the activity start empty each time. The WeChat case plays WXPayEntryActivity by sending the
 * broadcast it would send.
 */
package com.brimebex.seller.pay;

import android.app.Activity;
import android.content.Intent;

import com.brimebex.seller.TestBackend;
import com.brimebex.seller.model.pay.PayOrderBean;
import com.brimebex.seller.pay.alipay.AlipayPay;
import com.brimebex.seller.pay.wechat.WechatPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Each pay client reports an unpaid answer as a failed payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PayClientTest {

    private final List<String> results = new ArrayList<>();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onPaySuccess() {
            results.add("paid");
        }

        @Override
        public void onPayFailed() {
            results.add("failed");
        }
    };
    /**
     * A bare Activity, fully set up, used only as the context the pay clients need.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void alipayReportsTheUnpaidAnswerAsFailed() {
        AlipayPay.getInstance().payWithAlipay(activity, "order=1", callback);
        // Runs the main looper until the callback has reported.
        TestBackend.await(() -> !results.isEmpty());

        assertEquals(Arrays.asList("failed"), results);
    }

    @Test
    public void wechatReportsACancelledPaymentAsFailed() {
        // An order with no fields filled.
        PayOrderBean.WechatAppRespVoBean order = new PayOrderBean.WechatAppRespVoBean();
        WechatPay.getInstance().payWithWechat(activity, order, callback);

        // The WECHAT_PAY broadcast carries the error code as a String, and any code but "0" counts
        // as unpaid.
        activity.sendBroadcast(new Intent("com.brimebex.seller.action.WECHAT_PAY").putExtra("errorCode", "-2"));
        TestBackend.await(() -> !results.isEmpty());

        assertEquals(Arrays.asList("failed"), results);
    }
}
