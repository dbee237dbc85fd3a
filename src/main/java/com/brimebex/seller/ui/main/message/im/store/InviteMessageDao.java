/*
 * Passes invite and notice records for contacts and groups through the ImDataStore singleton. The
 * operations add, update, list, rename and delete by sender, group or record id. Each call
 * forwards its arguments straight to the store and adds no logic of its own.
 */
package com.brimebex.seller.ui.main.message.im.store;

import android.content.ContentValues;
import android.content.Context;

import com.brimebex.seller.ui.main.message.im.domain.ContactNotice;

import java.util.List;

public class InviteMessageDao {
    public InviteMessageDao(Context context) { }

    /**
     * The store's Integer result is returned as is, boxed, so any unboxing depends on what the
     * store gives.
     */
    public Integer addMessage(ContactNotice msg) {
        return ImDataStore.getInstance().addMessage(msg);
    }

    /**
     * msgId names the record to change, as in deleteMessageById; values carries the new column
     * values.
     */
    public void updateMessage(int msgId, ContentValues values) {
        ImDataStore.getInstance().updateMessage(msgId, values);
    }

    public List<ContactNotice> getAllMessages() {
        return ImDataStore.getInstance().getAllMessages();
    }

    public void deleteMessage(String from) {
        ImDataStore.getInstance().deleteMessage(from);
    }

    public void deleteMessagesByGroup(String groupId) {
        ImDataStore.getInstance().deleteMessagesByGroup(groupId);
    }

    /**
     * Renames the group on stored notices that refer to groupId.
     */
    public void updateMessageGroup(String groupId, String newGroupName) {
        ImDataStore.getInstance().updateMessageGroup(groupId, newGroupName);
    }

    public void deleteMessageById(int id) {
        ImDataStore.getInstance().deleteMessageById(id);
    }
}
