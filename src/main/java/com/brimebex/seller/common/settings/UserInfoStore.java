package com.brimebex.seller.common.settings;

import com.brimebex.seller.model.LoginBean;
import com.google.gson.Gson;

/**
 * The logged-in user, as the login answer gave it, kept with the session.
 */
public class UserInfoStore {
    private static final String LOCAL_USER_INFO = "local_user_info";

    /** Keeps a login answer: a LoginBean, or another login answer with its fields. */
    public static void saveLocalUserInfo(Object user) {
        SessionStore.prefs().edit().putString(LOCAL_USER_INFO, new Gson().toJson(user)).apply();
    }

    public static LoginBean getLocalUserInfo() {
        return new Gson().fromJson(SessionStore.prefs().getString(LOCAL_USER_INFO, null), LoginBean.class);
    }
}
