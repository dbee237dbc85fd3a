/*
 * Pays an order through the Alipay SDK and reports success or failure through PayCallback.
 * payWithAlipay runs the blocking PayTask.payV2 call on a new thread and posts the result map to a
 * Handler. handleMessage wraps that map in a PayResult and picks the callback from its status. The
 * callback sits on one shared instance, so a second payment started before the first finishes
 * replaces it.
 */
package com.brimebex.seller.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.brimebex.seller.model.pay.PayResult;
import com.brimebex.seller.pay.PayCallback;

import java.util.Map;

public class AlipayPay {
    private static AlipayPay instance;
    private PayCallback payCallback = null;

    public static AlipayPay getInstance() {
        if (null == instance) {
            instance = new AlipayPay();
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only what == 1, the value the pay thread sets, is handled; any other message is
            // ignored.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (payCallback != null) {
                        payCallback.onPaySuccess();
                    }
                } else {
                    // Every other status, including a null one, is reported as a failure.
                    if (payCallback != null) {
                        payCallback.onPayFailed();
                    }
                }
            }
        }
    };

    public void payWithAlipay(final Context context, final String orderInfo, PayCallback callback) {
        this.payCallback = callback;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The Context must be an Activity, or this cast throws ClassCastException on the
                // pay thread.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the Alipay flow finishes, which is why it runs off the
                // calling thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
