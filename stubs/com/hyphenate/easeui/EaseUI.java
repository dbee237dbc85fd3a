/* Stand-in for the IM UI kit's EaseUI (not available here): the kit's process-wide settings,
 * here the user profile provider that turns a user name into an EaseUser. */
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUI {

    /** Supplies the profile (nickname, avatar) of a user by name. */
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI INSTANCE = new EaseUI();

    /**
     * Used until the app sets its own: one EaseUser per name, made on first request and kept, so
     * a nickname set on it stays.
     */
    private final EaseUserProfileProvider defaultProvider = new EaseUserProfileProvider() {
        private final Map<String, EaseUser> users = new HashMap<>();

        @Override
        public synchronized EaseUser getUser(String username) {
            if (username == null) {
                return null;
            }
            EaseUser user = users.get(username);
            if (user == null) {
                user = new EaseUser(username);
                users.put(username, user);
            }
            return user;
        }
    };

    private volatile EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        EaseUserProfileProvider provider = userProvider;
        return provider != null ? provider : defaultProvider;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProvider = provider;
    }
}
