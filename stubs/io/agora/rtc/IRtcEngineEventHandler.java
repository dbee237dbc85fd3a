/*
 * Stand-in for the video-call library's engine event handler (not available here): the hooks an
 * application overrides to hear about its RtcEngine. All are no-ops by default. The stand-in
 * engine reports the join and leave of the local user, and of the other engines in its channel.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** Figures of a finished session, passed to onLeaveChannel. */
    public static class RtcStats {
        /** Seconds between the join and the leave. */
        public int totalDuration;
    }

    /** The local user joined channel as uid; elapsed is milliseconds since joinChannel. */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /** The local user left the channel it had joined. */
    public void onLeaveChannel(RtcStats stats) {
    }

    /** The first frame of remote user uid was decoded. */
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    /** Remote user uid left the channel or dropped out. */
    public void onUserOffline(int uid, int reason) {
    }

    /** Remote user uid stopped (muted true) or restarted its video. */
    public void onUserMuteVideo(int uid, boolean muted) {
    }
}
