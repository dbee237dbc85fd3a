package com.brimebex.seller.widget.download;

/**
 * Result of a file download: the local path of the saved file, or a message saying why it
 * failed.
 */
public interface DownloadListener {
    void onSuccess(String filePath);

    void onFailure(String msg);
}
