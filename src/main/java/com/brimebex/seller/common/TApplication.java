/*
 * Keeps a static handle to the running application and lazily builds one shared video engine and
 * one signalling client from the app id string resource. The engine's event handler reads
 * videoCallback each time an event fires and forwards four events to whichever callback is set at
 * that moment. Events that arrive while no callback is set are dropped. logout2 clears the stored
 * token and restarts the app at the login screen.
 */
package com.brimebex.seller.common;

import android.app.Application;
import android.content.Intent;

import com.brimebex.seller.R;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.ui.login.LoginActivity;
import com.tencent.bugly.Bugly;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The app's Application: the one place the settings and requests reach a Context from, and the
 * holder of the video engine and signalling client the call screens share.
 */
public class TApplication extends Application {

    private static TApplication instance;
    private RtcEngine rtcEngine;
    private AgoraAPIOnlySignal signalClient;
    /**
     * Holds one listener at a time: each setVideoCallback replaces the previous one.
     */
    private VideoCallback videoCallback;

    /**
     * What the call screen on top hears from the video engine.
     */
    public interface VideoCallback {
        void onFirstRemoteVideoDecoded2(int uid, int width, int height, int elapsed);

        void onUserOffline2(int uid, int reason);

        void onUserMuteVideo2(int uid, boolean muted);

        void onJoinChannelSuccess2(String channel, int uid, int elapsed);
    }

    public static TApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run later can reach the application through getInstance; before this
        // line getInstance returns null.
        instance = this;
        Bugly.init(this, getString(R.string.bugly_app_id), false);
    }

    /**
     * The server said the session has ended (code -5): the stored token is dropped and the login
     * screen opens in place of every screen.
     */
    public void logout2() {
        SessionStore.setAuthToken("");
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required when starting an activity from an Application context, and
        // CLEAR_TASK removes the screens already open so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Synchronized so that two threads calling at once cannot create two clients; every call after
     * the first returns the same instance.
     */
    public synchronized AgoraAPIOnlySignal getSignalClient() {
        if (signalClient == null) {
            signalClient = AgoraAPIOnlySignal.getInstance(this, getString(R.string.agora_app_id));
        }
        return signalClient;
    }

    public synchronized RtcEngine getRtcEngine() {
        if (rtcEngine == null) {
            // Created only on the first call; the handler reads videoCallback at each event, so a
            // callback set after the engine exists still receives events.
            rtcEngine = RtcEngine.create(this, getString(R.string.agora_app_id), new IRtcEngineEventHandler() {
                @Override
                public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                    if (videoCallback != null) {
                        videoCallback.onFirstRemoteVideoDecoded2(uid, width, height, elapsed);
                    }
                }

                @Override
                public void onUserOffline(int uid, int reason) {
                    if (videoCallback != null) {
                        videoCallback.onUserOffline2(uid, reason);
                    }
                }

                @Override
                public void onUserMuteVideo(int uid, boolean muted) {
                    if (videoCallback != null) {
                        videoCallback.onUserMuteVideo2(uid, muted);
                    }
                }

                @Override
                public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                    if (videoCallback != null) {
                        videoCallback.onJoinChannelSuccess2(channel, uid, elapsed);
                    }
                }
            });
        }
        return rtcEngine;
    }

    /**
     * Passing null stops the forwarding; events are then ignored.
     */
    public void setVideoCallback(VideoCallback callback) {
        this.videoCallback = callback;
    }
}
