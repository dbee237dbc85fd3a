/*
 * Stand-in for the phone maker's push library's PushReceiver (not available here): a
 * BroadcastReceiver base whose hooks an app overrides. No push service runs here, so no token
 * ever arrives and the hooks are never called.
 */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** A push token for this device was issued; extras carries anything sent with it. */
    public void onToken(Context context, String token, Bundle extras) {
    }
}
