/* Stand-in for the IM client library's EMMessage (not available here): one chat message kept in
 * memory: type, direction, peer, body, time, send status and extension attributes. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private final String msgId = UUID.randomUUID().toString();
    private final Direct direct;
    private final EMMessageBody body;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack callback;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Direct direct, EMMessageBody body) {
        this.direct = direct;
        this.body = body;
    }

    private static EMMessage send(EMMessageBody body, String to) {
        EMMessage message = new EMMessage(Direct.SEND, body);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        return message;
    }

    /** A text message to the given peer. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(new EMTextMessageBody(content), to);
    }

    /** A message carrying the file at filePath to the given peer. */
    public static EMMessage createFileSendMessage(String filePath, String to) {
        return send(new EMFileMessageBody(Type.FILE, filePath, 0), to);
    }

    /** A picture message carrying the image file at imagePath. */
    public static EMMessage createImageSendMessage(String imagePath, String to) {
        return send(new EMFileMessageBody(Type.IMAGE, imagePath, 0), to);
    }

    /** A voice message carrying the recording at filePath, timeLength seconds long. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return send(new EMFileMessageBody(Type.VOICE, filePath, timeLength), to);
    }

    /** A command (signal) message, e.g. a typing notice; it is not kept in a conversation. */
    public static EMMessage createCmdSendMessage(String action, String to) {
        return send(new EMCmdMessageBody(action), to);
    }

    /** A message that arrived from a peer; hand it to EMChatManager.receiveMessages. */
    public static EMMessage createReceiveMessage(String from, EMMessageBody body) {
        EMMessage message = new EMMessage(Direct.RECEIVE, body);
        message.from = from;
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return body.type();
    }

    public Direct direct() {
        return direct;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The id of the conversation this message belongs to: the peer's name. */
    public String conversationId() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    public boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    EMCallBack getMessageStatusCallback() {
        return callback;
    }

    /** Told the outcome when this message is sent. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The attribute as text, or defaultValue when it is not set (or set to null). */
    public synchronized String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    /** The attribute as a boolean ("true"/"false" text counts too), or defaultValue. */
    public synchronized boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) {
                return true;
            }
            if ("false".equalsIgnoreCase((String) value)) {
                return false;
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return "EMMessage{" + getType() + " " + direct + " from=" + from + " to=" + to + " body=" + body + "}";
    }
}
