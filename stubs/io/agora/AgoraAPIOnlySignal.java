/*
 * Stand-in for the video-call library's signalling client (not available here): call
 * invitations and the signalling login are server-driven, and there is no server here, so every
 * call is accepted and nothing is sent anywhere.
 */
package io.agora;

import android.content.Context;

public class AgoraAPIOnlySignal {

    private static AgoraAPIOnlySignal instance;

    private AgoraAPIOnlySignal() {
    }

    /** The process's one signalling client. */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    /** Logs out of the signalling server. */
    public void logout() {
    }

    /** Ends the invitation of account to channelID. */
    public void channelInviteEnd(String channelID, String account, int uid) {
    }

    /** Declines the invitation of account to channelID, with extra as the message. */
    public void channelInviteRefuse(String channelID, String account, int uid, String extra) {
    }
}
