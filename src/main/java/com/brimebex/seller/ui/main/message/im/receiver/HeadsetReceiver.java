/*
 * Reads the headset plug state, name and microphone flag from the broadcast and logs them.
 */
package com.brimebex.seller.ui.main.message.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

/**
 * 耳机插入、拔出广播
 *
 */
public class HeadsetReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras default to 0, so their absence reads as unplugged with no mic. Any
        // nonzero value counts as true; for example, state=1 gives true.
        int state = intent.getIntExtra("state", 0);
        boolean isPlugged = (state!=0);

        String name = intent.getStringExtra("name");
        int hasMicrophone = intent.getIntExtra("microphone", 0);
        boolean hasMic = (hasMicrophone!=0);
        EMLog.d("HeadsetReceiver", String.format("耳机插入: %b, 有麦克风: %b", isPlugged, hasMic));
    }
}
