/*
 * Holds the details of a contract record as read-only values, together with a nested list of
 * attachments that each carry an id, a file path and a file name. The outer class declares getters
 * only, so its fields keep their Java defaults (null for the strings and the list, 0 for the ints)
 * unless they are filled through reflection. The nested attachment type also has setters.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ContractDetailBean {
    private String address;
    /**
     * May be null when nothing has filled it, so code that iterates it needs a null check first.
     */
    private List<AttachmentsBean> attachments;
    private String caseCause;
    private String client;
    /**
     * Kept as an int rather than a boolean, so any value, including 0, passes through unchanged;
     * nothing here interprets it.
     */
    private int hasContract;
    private int hasReceivables;
    private String license;
    private String mobile;
    private int stage;

    public String getAddress() {
        return address;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getCaseCause() {
        return caseCause;
    }

    public String getClient() {
        return client;
    }

    public int getHasContract() {
        return hasContract;
    }

    public int getHasReceivables() {
        return hasReceivables;
    }

    public String getLicense() {
        return license;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStage() {
        return stage;
    }

    /**
     * A static nested type, so instances need no enclosing ContractDetailBean; JudgmentInfoBean
     * reuses it for both of its attachment lists.
     */
    public static class AttachmentsBean {
        private int attachmentId;
        private String filePath;
        private String filename;

        public int getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(int attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
