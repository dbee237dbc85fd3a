/*
 * Starts a WeChat app payment from an order prepared elsewhere and reports the outcome through
 * PayCallback. payWithWechat first registers a broadcast receiver for the app's WECHAT_PAY action.
 * It then stores the order's app id in AppConstants.wxAppId, registers that id with the SDK and
 * sends a PayReq built field by field from the order bean. The result broadcast triggers the
 * receiver, which reports success only for error code "0" and then unregisters itself. The
 * callback lives on one shared instance, so overlapping payments share the latest callback.
 */
package com.brimebex.seller.pay.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brimebex.seller.common.settings.AppConstants;
import com.brimebex.seller.model.pay.PayOrderBean;
import com.brimebex.seller.pay.PayCallback;

public class WechatPay {

    private static WechatPay instance;

    private PayCallback payCallback = null;

    public static WechatPay getInstance() {
        if (null == instance) {
            instance = new WechatPay();
        }
        return instance;
    }

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // The error code is read here as a String extra, not as an int.
            String errCode = intent.getStringExtra("errorCode");
            if (action.equals("com.brimebex.seller.action.WECHAT_PAY")) {
                // Comparing from the literal side means a missing (null) code goes to onPayFailed
                // instead of throwing.
                if ("0".equals(errCode)) {
                    if (payCallback != null) {
                        payCallback.onPaySuccess();
                    }
                } else {
                    if (payCallback != null) {
                        payCallback.onPayFailed();
                    }
                }
            }
            // Unregistering after each result means every payWithWechat call must register again,
            // which it does at its start.
            context.unregisterReceiver(resultReceiver);
        }
    };

    public void payWithWechat(final Context context, final PayOrderBean.WechatAppRespVoBean bean, PayCallback callback) {
        this.payCallback = callback;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brimebex.seller.action.WECHAT_PAY");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(resultReceiver, filter);
        }

        // 保存appid，并注册appid
        AppConstants.wxAppId = bean.getAppId();
        // The order's app id has just replaced AppConstants.wxAppId, which WechatLogin reads for
        // its own requests. Registering the id here lets the SDK send requests under it.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, bean.getAppId());
        wxapi.registerApp(bean.getAppId());


        // 生成订单信息
        PayReq request = new PayReq();
        // Each field is copied unchanged from the bean, including the sign that accompanies them.
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getAppPackage();
        request.sign = bean.getSign();

        wxapi.sendReq(request);
    }
}
