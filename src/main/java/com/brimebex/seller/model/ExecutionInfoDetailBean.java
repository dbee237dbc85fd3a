/*
 * Pairs a free-text remark with a list of attached files, each holding an id, a path and a file
 * name. The outer class has only getters, so the remark and the list stay null unless they are set
 * through reflection.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ExecutionInfoDetailBean {
    private List<AttachmentsBean> attachments;
    private String remark;

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A third copy of the id, path and file name attachment shape in these models; a change to one
     * copy does not reach the others.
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
