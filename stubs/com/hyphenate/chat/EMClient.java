/* Stand-in for the IM client library's EMClient (not available here): the process-wide client
 * with the logged-in user, its chat manager and the push token, all in memory. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.util.EMLog;

public class EMClient {
    private static final String TAG = "EMClient";
    private static final int ERROR_INVALID_USER = 101;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile String currentUser;
    private volatile String pushAppId;
    private volatile String pushToken;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Logs in as username; an empty name fails. */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(ERROR_INVALID_USER, "invalid user name");
            }
            return;
        }
        String name = username.trim();
        if (currentUser != null && !currentUser.equals(name)) {
            chatManager.clear();
        }
        currentUser = name;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Logs out: forgets the user and that user's conversations; with unbindToken the push token
     * is forgotten too. Always succeeds.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        if (unbindToken) {
            pushAppId = null;
            pushToken = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** Keeps the device's push token (there is no server here to send it to). */
    public void sendHMSPushTokenToServer(String appId, String token) {
        pushAppId = appId;
        pushToken = token;
        EMLog.d(TAG, "push token kept for app " + appId);
    }
}
