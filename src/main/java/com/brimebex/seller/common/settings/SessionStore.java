/*
 * Keeps the session's values in one private SharedPreferences file. Static methods fetch the file
 * from the application instance on every call instead of holding it. Strings read back as empty
 * when unset. The startup answer is stored as Gson JSON and comes back null when it was never
 * saved. BooleanPrefs, StringPrefWriter and UserInfoStore write through prefs() too, so their keys
 * share one namespace with the keys here. Every write uses apply(), which updates memory at once
 * and saves to disk in the background.
 */
package com.brimebex.seller.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.model.StartUpBean;
import com.google.gson.Gson;

/**
 * What the app keeps between starts: the login token, the server's public key, the startup answer
 * and the one-time flags.
 */
public class SessionStore {
    /**
     * Package-private so the other settings classes open the same file. Renaming it would leave
     * values saved under the old name unread.
     */
    static final String PREFS = "seller_prefs";
    /**
     * Keys inside the file. Changing one loses whatever an installed app saved under the old key.
     */
    private static final String AUTH_TOKEN = "auth_token";
    private static final String PUBLIC_KEY = "public_key";
    private static final String START_UP_BEAN = "start_up_bean";
    private static final String OPENED = "opened";
    private static final String SAFE_TIPS_READ = "safe_tips_read";

    /**
     * Relies on TApplication.getInstance() returning the running application whenever a setting is
     * read or written.
     */
    static SharedPreferences prefs() {
        return TApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Gives an empty string, not null, when no token was saved. Http sends no cookie in that case.
     */
    public static String getAuthToken() {
        return prefs().getString(AUTH_TOKEN, "");
    }

    /**
     * An empty token makes Http stop sending the cookie on the next request.
     */
    public static void setAuthToken(String token) {
        prefs().edit().putString(AUTH_TOKEN, token).apply();
    }

    public static String getPublicKey() {
        return prefs().getString(PUBLIC_KEY, "");
    }

    public static void setPublicKey(String publicKey) {
        prefs().edit().putString(PUBLIC_KEY, publicKey).apply();
    }

    /**
     * With nothing saved, getString returns null and Gson's fromJson returns null for null input,
     * so callers must handle a null bean.
     */
    public static StartUpBean getStartUpBean() {
        return new Gson().fromJson(prefs().getString(START_UP_BEAN, null), StartUpBean.class);
    }

    /**
     * A null bean is written as the text null, which reads back as null.
     */
    public static void setStartUpBean(StartUpBean bean) {
        prefs().edit().putString(START_UP_BEAN, new Gson().toJson(bean)).apply();
    }

    /**
     * True on the app's first open only: asking records the open.
     */
    public static boolean isFirstOpen() {
        // Reading and setting the flag in one call means a second call in the same run already
        // returns false. Callers should ask once and keep the answer.
        boolean first = !prefs().getBoolean(OPENED, false);
        if (first) {
            prefs().edit().putBoolean(OPENED, true).apply();
        }
        return first;
    }

    /**
     * Unlike isFirstOpen this only reads. It keeps returning true until markSafeTipsRead runs.
     */
    public static boolean isFirstReadSafeTips() {
        return !prefs().getBoolean(SAFE_TIPS_READ, false);
    }

    public static void markSafeTipsRead() {
        prefs().edit().putBoolean(SAFE_TIPS_READ, true).apply();
    }
}
