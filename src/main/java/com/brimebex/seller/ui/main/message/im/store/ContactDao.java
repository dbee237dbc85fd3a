/*
 * Facade for contacts, disabled group and user ids, and robot users. Each method passes its
 * arguments unchanged to ImDataStore.getInstance() and returns its result. Storage rules and
 * return contents are therefore decided by that store.
 */
package com.brimebex.seller.ui.main.message.im.store;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;
import com.brimebex.seller.ui.main.message.im.domain.RobotUser;

import java.util.List;
import java.util.Map;

public class ContactDao {
    public ContactDao(Context context){}

    public void saveContacts(List<EaseUser> contactList) {
        ImDataStore.getInstance().saveContacts(contactList);
    }

    /**
     * Whether the returned map is a copy, and how it is keyed, depend on ImDataStore.
     */
    public Map<String, EaseUser> getContacts() {
        return ImDataStore.getInstance().getContacts();
    }

    public void deleteContact(String username) {
        ImDataStore.getInstance().deleteContact(username);
    }

    public void saveContact(EaseUser user) {
        ImDataStore.getInstance().saveContact(user);
    }

    public List<String> getDisabledGroups() {
        return ImDataStore.getInstance().getDisabledGroups();
    }

    public List<String> getDisabledIds() {
        return ImDataStore.getInstance().getDisabledIds();
    }

    public Map<String, RobotUser> getRobots() {
        return ImDataStore.getInstance().getRobots();
    }
}
