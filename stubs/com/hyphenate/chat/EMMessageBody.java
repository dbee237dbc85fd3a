/* Stand-in for the IM client library's EMMessageBody (not available here): the content of a
 * message; its subclass decides the message type. */
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** The message type this body makes. */
    abstract EMMessage.Type type();
}
