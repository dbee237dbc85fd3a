/* Stand-in for the IM client library's EMCmdMessageBody (not available here): the action of a CMD
 * (signal) message, e.g. a typing notice. */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {
    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.CMD;
    }

    @Override
    public String toString() {
        return action;
    }
}
