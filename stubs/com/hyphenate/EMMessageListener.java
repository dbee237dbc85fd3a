/* Stand-in for the IM client library's EMMessageListener (not available here): what the chat
 * manager tells its registered listeners about messages. */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    /** Ordinary (non command) messages that arrived, already added to their conversations. */
    void onMessageReceived(List<EMMessage> messages);

    /** Command messages that arrived; these are signals and are not kept in conversations. */
    void onCmdMessageReceived(List<EMMessage> messages);

    /** A message changed state, e.g. one that was just sent. */
    void onMessageChanged(EMMessage message);
}
