/* Stand-in for the IM client library's EMCallBack (not available here): the result callback of an
 * asynchronous client operation such as logout or sending a message. */
package com.hyphenate;

public interface EMCallBack {
    /** The operation finished successfully. */
    void onSuccess();

    /** The operation failed with the given code and description. */
    void onError(int code, String error);

    /** Progress report, 0 to 100, with an optional status text. */
    void onProgress(int progress, String status);
}
