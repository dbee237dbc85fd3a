/*
 * Describes a registered case record with acceptance and lawsuit attachment lists, case number,
 * court, fee, judge and mobile. The outer class is read-only, while the nested AttachmentsBean has
 * setters for its id, path and name, so attachment entries can be built or edited directly.
 */
package com.brimebex.seller.model;

import java.util.List;

public class RegisterInfoDetailBean {
    /**
     * Both attachment lists use AttachmentsBean, and each may be null or empty.
     */
    private List<AttachmentsBean> acceptAttachments;
    private String acceptDate;
    private String caseNum;
    private String court;
    private String fee;
    private String judge;
    private List<AttachmentsBean> lawsuitAttachments;
    private String mobile;

    public List<AttachmentsBean> getAcceptAttachments() {
        return acceptAttachments;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public String getCourt() {
        return court;
    }

    public String getFee() {
        return fee;
    }

    public String getJudge() {
        return judge;
    }

    public List<AttachmentsBean> getLawsuitAttachments() {
        return lawsuitAttachments;
    }

    public String getMobile() {
        return mobile;
    }

    public static class AttachmentsBean {
        /**
         * An int id that defaults to 0 when unset, so an unset id cannot be told apart here from a
         * real id of 0.
         */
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
