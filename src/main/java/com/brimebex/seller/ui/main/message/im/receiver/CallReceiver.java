/*
 * Receives call broadcasts and, only while IMManager reports a login, reads the "from" and "type"
 * extras and logs the incoming call. The extras are not used any further.
 */
package com.brimebex.seller.ui.main.message.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;
import com.brimebex.seller.ui.main.message.im.manager.IMManager;

/**
 * 电话拨入广播
 *
 */
public class CallReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!IMManager.getInstance().isLoggedIn()) {
            return;
        }
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        EMLog.d("CallReceiver", "app received a incoming call");
    }
}
