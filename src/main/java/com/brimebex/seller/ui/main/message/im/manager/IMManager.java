package com.brimebex.seller.ui.main.message.im.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.ui.main.message.im.domain.RobotUser;
import com.brimebex.seller.ui.main.message.im.store.ContactDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;

/**
 * The app's single entry to the IM client: the logged-in IM user, the chat settings, the robot
 * accounts and the profile (nickname, avatar) the logged-in user shows in chats.
 */
public class IMManager {

    private static final String PREFS_NAME = "im_settings";
    private static IMManager instance;

    private final Model model = new Model();
    private final UserInfo userInfo = new UserInfo();
    private final Session session = new Session();
    private final IMKit imKit = new IMKit();
    private Map<String, RobotUser> robotList;
    private String robotsOwner;

    private IMManager() {
    }

    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    /** True while an IM user is logged in. */
    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    /** The logged-in IM user's name, or null. */
    public String getCurrentUsername() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The chat settings. */
    public Model getModel() {
        return model;
    }

    /**
     * The robot accounts of the logged-in user, by user name, as kept in the user's IM database;
     * read once per user.
     */
    public synchronized Map<String, RobotUser> getRobotList() {
        String user = getCurrentUsername();
        if (user == null) {
            return null;
        }
        if (robotList == null || !user.equals(robotsOwner)) {
            Context context = TApplication.getInstance();
            if (context == null) {
                return robotList;
            }
            robotList = new ContactDao(context).getRobots();
            robotsOwner = user;
        }
        return robotList;
    }

    /** The logged-in session; its user info is the profile shown in chats. */
    public Session getSession() {
        return session;
    }

    /** The chat UI kit's side; its current user is the same profile as the session's. */
    public IMKit getIMKit() {
        return imKit;
    }

    /**
     * Chat settings kept in the app's preferences; both are off until turned on.
     */
    public static class Model {
        static final String KEY_COMMON_PHRASE = "common_phrase_enabled";
        static final String KEY_TYPING = "typing_enabled";

        /** Whether the chat input offers the common phrases. */
        public boolean isCommonPhraseEnabled() {
            return getBoolean(KEY_COMMON_PHRASE);
        }

        /** Whether "typing" notices are sent to the peer. */
        public boolean isTypingEnabled() {
            return getBoolean(KEY_TYPING);
        }

        private static boolean getBoolean(String key) {
            Context context = TApplication.getInstance();
            if (context == null) {
                return false;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        }
    }

    public class Session {
        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public class IMKit {
        public UserInfo getCurrentUser() {
            return userInfo;
        }
    }

    /**
     * The logged-in user's profile in chats. A value set here goes to that user's entry in the UI
     * kit, so the rows of the seller's own messages show it; it is applied again for a user who
     * logs in later.
     */
    public class UserInfo {
        private String nickname;
        private String avatar;

        public void setNickname(String nickname) {
            this.nickname = nickname;
            apply();
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
            apply();
        }

        private void apply() {
            String user = getCurrentUsername();
            if (user == null) {
                return;
            }
            EaseUser easeUser = EaseUI.getInstance().getUserProfileProvider().getUser(user);
            if (easeUser == null) {
                return;
            }
            if (nickname != null) {
                easeUser.setNick(nickname);
            }
            if (avatar != null) {
                easeUser.setAvatar(avatar);
            }
        }
    }
}
