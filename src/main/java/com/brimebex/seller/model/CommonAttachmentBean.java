/*
 * One uploaded file reference. It is Serializable so it can go into an Intent or Bundle whole, and
 * its int and String fields serialize with it.
 */
package com.brimebex.seller.model;

import java.io.Serializable;

public class CommonAttachmentBean implements Serializable {
    private int attachmentId;
    private String filePath;
    private String filename;
    private String oriFilename;

    public int getAttachmentId() {
        return attachmentId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFilename() {
        return filename;
    }

    public String getOriFilename() {
        return oriFilename;
    }
}
