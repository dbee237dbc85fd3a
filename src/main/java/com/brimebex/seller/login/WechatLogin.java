/*
 * Runs a WeChat sign-in through the WeChat open SDK and reports the result through LoginCallback.
 * login registers a broadcast receiver for the app's WECHAT_LOGIN action and then sends an
 * authorization request. When the response arrives as that broadcast, the receiver unregisters
 * itself and reports either success with the returned code or a cancel. The callback and the
 * registering Context live on one shared instance, so a new login replaces the previous caller's
 * callback. The app id is read from AppConstants.wxAppId, which WechatPay also overwrites.
 */
package com.brimebex.seller.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brimebex.seller.common.settings.AppConstants;

public class WechatLogin {

    private static WechatLogin instance;

    private IWXAPI wxApi;

    private LoginCallback callback;

    /**
     * Holds the Context the receiver was registered on, so unregistering goes through that same
     * Context; null means nothing is registered.
     */
    private Context receiverContext;

    /**
     * Clearing receiverContext afterwards makes further calls do nothing until the next
     * registration.
     */
    private void unregisterResultReceiver() {
        if (receiverContext != null) {
            try {
                receiverContext.unregisterReceiver(resultReceiver);
            } catch (IllegalArgumentException alreadyGone) {
                // The system dropped it when that screen was destroyed.
            }
            receiverContext = null;
        }
    }

    public static WechatLogin getInstance() {
        if (null == instance) {
            instance = new WechatLogin();
        }
        return instance;
    }

    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters before dispatching, so only the first result broadcast of each login
            // reaches the callback.
            unregisterResultReceiver();
            final String action = intent.getAction();
            // A missing extra reads as -1, which is not ERR_OK, so it is reported as a cancel.
            int errCode = intent.getIntExtra("errorCode", -1);
            if (action.equals("com.brimebex.seller.action.WECHAT_LOGIN")) {
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    String code = intent.getStringExtra("code");
                    // onLoginSuccess receives the "code" extra, which is null if the broadcast
                    // lacks it.
                    callback.onLoginSuccess(code);
                } else {
                    callback.onLoginCancel();
                }
            }
        }
    };

    public void login(Context context, LoginCallback callback) {
        this.callback = callback;
        // Drops any receiver left from an earlier login that never got a result, so the same
        // receiver is not registered twice.
        unregisterResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brimebex.seller.action.WECHAT_LOGIN");
        // From API 33 the receiver is registered as not exported, so only broadcasts from within
        // the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(resultReceiver, filter);
        }
        receiverContext = context;
        // Uses whatever app id AppConstants holds at this moment, including one that a WechatPay
        // order may have set.
        wxApi = WXAPIFactory.createWXAPI(context, AppConstants.wxAppId, true);
        wxApi.registerApp(AppConstants.wxAppId);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        wxApi.sendReq(req);
    }
}
