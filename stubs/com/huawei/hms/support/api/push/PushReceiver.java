/*
 * Stand-in for the phone maker's push library's PushReceiver (not available here): a
 * BroadcastReceiver base whose hooks an app overrides. No push service runs here; a registration
 * broadcast as the push service sends it (its token as UTF-8 bytes in "device_token") is handed
 * to onToken.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

public class PushReceiver extends BroadcastReceiver {

    static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            byte[] token = intent.getByteArrayExtra("device_token");
            onToken(context, token == null ? null : new String(token, StandardCharsets.UTF_8), intent.getExtras());
        }
    }

    /** A push token for this device was issued; extras carries anything sent with it. */
    public void onToken(Context context, String token, Bundle extras) {
    }
}
