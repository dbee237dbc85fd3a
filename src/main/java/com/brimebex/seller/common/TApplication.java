package com.brimebex.seller.common;

import android.app.Application;

import com.brimebex.seller.common.settings.SessionStore;

/**
 * The app's Application: the one place the settings and requests reach a Context from.
 */
public class TApplication extends Application {

    private static TApplication instance;

    public static TApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The server said the session has ended (code -5): the stored token is dropped.
     */
    public void logout2() {
        SessionStore.setAuthToken("");
    }
}
