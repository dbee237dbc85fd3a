/* Stand-in for the IM client library's file-carrying message bodies (not available here): a local
 * file for an IMAGE, VOICE or FILE message, with the voice length in seconds. */
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final EMMessage.Type type;
    private final String localUrl;
    private final int length;

    /** type is IMAGE, VOICE or FILE; length is the voice length in seconds (0 otherwise). */
    public EMFileMessageBody(EMMessage.Type type, String localUrl, int length) {
        if (type != EMMessage.Type.IMAGE && type != EMMessage.Type.VOICE && type != EMMessage.Type.FILE) {
            throw new IllegalArgumentException("not a file type: " + type);
        }
        this.type = type;
        this.localUrl = localUrl;
        this.length = length;
    }

    /** Path of the file on this device. */
    public String getLocalUrl() {
        return localUrl;
    }

    /** Where the server keeps the file: none, as this client keeps messages in memory only. */
    public String getRemoteUrl() {
        return null;
    }

    /** The file's name, without its folder. */
    public String getFileName() {
        return localUrl == null ? "" : new File(localUrl).getName();
    }

    /** Length of a voice message in seconds (0 for other files). */
    public int getLength() {
        return length;
    }

    @Override
    EMMessage.Type type() {
        return type;
    }

    @Override
    public String toString() {
        return getFileName();
    }
}
