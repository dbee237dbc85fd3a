/*
 * Receives Huawei push registration tokens and forwards each usable one to the EMClient chat SDK
 * so that the chat server can route pushes to this device.
 */
package com.brimebex.seller.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * Huawei push receiver.
 */
public class HMSPushReceiver extends PushReceiver {

    final private static String TAG = "HMSPushReceiver";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // Both null and empty tokens count as failed registrations; only a non-empty token reaches
        // the chat server.
        if(token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);

            // The app id argument is the literal string shown, passed along with the token exactly
            // as received.
            EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
        }else {
            EMLog.e("HWHMSPush", "register huawei hms push token fail!");
        }
    }

}
