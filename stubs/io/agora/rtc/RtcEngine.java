/*
 * Stand-in for the video-call library's RtcEngine (not available here): no media is captured,
 * encoded or sent anywhere. Every call is accepted and answers 0 (success); joinChannel and
 * leaveChannel report to the handler given to create(...) on the main thread, as the real engine
 * reports its events, and the renderer views are plain SurfaceViews that draw nothing. The
 * channels are kept in this process, as the video service keeps them: engines in one channel see
 * each other's first video when they meet and each other's leaving.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RtcEngine {

    /** Error code for a bad argument, as returned for a join without a channel name. */
    private static final int ERR_INVALID_ARGUMENT = -2;

    /** The engines in each channel, by channel name. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Makes an engine whose events go to handler (which may be null: then nothing is reported). */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        return new RtcEngine(handler);
    }

    /** A view to render a video stream into; here it stays blank. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /**
     * Joins channelName as uid (0 lets the engine pick a positive uid) and reports
     * onJoinChannelSuccess on the main thread; this engine and each one already in the channel
     * then get onFirstRemoteVideoDecoded for the other. A missing channel name is refused with -2
     * and no event. Joining again while in a channel moves to the new one.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        final long startedAt = SystemClock.elapsedRealtime();
        final String joined = channelName;
        final int joinedUid = uid != 0 ? uid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        leaveChannel();
        channel = joined;
        this.uid = joinedUid;
        joinedAt = startedAt;
        report(handler -> handler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - startedAt)));
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.computeIfAbsent(joined, key -> new ArrayList<>());
            for (RtcEngine other : members) {
                other.report(handler -> handler.onFirstRemoteVideoDecoded(joinedUid, 640, 480, 0));
                final int otherUid = other.uid;
                report(handler -> handler.onFirstRemoteVideoDecoded(otherUid, 640, 480, 0));
            }
            members.add(this);
        }
        return 0;
    }

    /** One event for an engine's handler. */
    private interface Event {
        void to(IRtcEngineEventHandler handler);
    }

    /** Hands the event to this engine's handler on the main thread. */
    private void report(final Event event) {
        if (handler != null) {
            mainThread.post(() -> event.to(handler));
        }
    }

    /**
     * Leaves the current channel, reporting onLeaveChannel on the main thread, and onUserOffline
     * to the engines still in it; 0 also when in none.
     */
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            members.remove(this);
            final int leftUid = uid;
            for (RtcEngine other : members) {
                other.report(handler -> handler.onUserOffline(leftUid, 0));
            }
        }
        channel = null;
        report(handler -> handler.onLeaveChannel(stats));
        return 0;
    }
}
