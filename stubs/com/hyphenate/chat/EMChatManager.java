/* Stand-in for the IM client library's EMChatManager (not available here): keeps the conversations
 * in memory, "sends" messages by filing them and tells the message listeners. No network. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The conversation with the given peer; created when missing if createIfNotExists. */
    public synchronized EMConversation getConversation(String id, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** A copy of all conversations by peer name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Unread received messages over all conversations. */
    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends a message: a non-command message is added to its conversation; the message is then
     * marked sent, its status callback told, and the listeners told it changed. A message with no
     * peer fails instead.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String peer = message.getTo();
        if (peer == null || peer.isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(ERROR_NO_RECIPIENT, "message has no recipient");
            }
            notifyChanged(message);
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        message.setMsgTime(System.currentTimeMillis());
        if (message.getType() != EMMessage.Type.CMD) {
            getConversation(peer, true).appendMessage(message);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onProgress(100, null);
            callback.onSuccess();
        }
        notifyChanged(message);
    }

    /**
     * Takes in messages that arrived from peers (made with EMMessage.createReceiveMessage): the
     * ordinary ones join their conversations as unread, the command ones are passed on only.
     */
    public void receiveMessages(List<EMMessage> messages) {
        List<EMMessage> normal = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
            } else {
                getConversation(message.conversationId(), true).appendMessage(message);
                normal.add(message);
            }
        }
        for (EMMessageListener listener : listeners) {
            if (!normal.isEmpty()) {
                listener.onMessageReceived(normal);
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(cmd);
            }
        }
    }

    synchronized void clear() {
        conversations.clear();
    }

    private void notifyChanged(EMMessage message) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message);
        }
    }

    static final int ERROR_NO_RECIPIENT = 500;
}
