/*
 * Holds the full view of one repair request: its status, cause, requirement, remark and rejection
 * cause, its close and finish dates and close type, and two file lists, one attached to the
 * request and one attached on delivery. All values are read through getters only and kept as
 * strings, so status and dates are not interpreted here.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ExchangeDetailBean {
    /**
     * Null when unset, like deliverAttachments; each list has its own nested type even though the
     * two shapes match.
     */
    private List<AttachmentsBean> attachments;
    private String cause;
    private String closeDate;
    private String closeType;
    private List<DeliverAttachmentsBean> deliverAttachments;
    private String finishDate;
    private String orderCode;
    private String rejectCause;
    private String remark;
    private String repairStatus;
    private String requirement;
    private String title;

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getCause() {
        return cause;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCloseType() {
        return closeType;
    }

    public List<DeliverAttachmentsBean> getDeliverAttachments() {
        return deliverAttachments;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRejectCause() {
        return rejectCause;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairStatus() {
        return repairStatus;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Carries a path and an original file name but no attachment id, unlike the attachment types
     * in ContractDetailBean and ExecutionInfoDetailBean.
     */
    public static class AttachmentsBean {
        private String filePath;
        private String oriFilename;

        public String getFilePath() {
            return filePath;
        }

        public String getOriFilename() {
            return oriFilename;
        }
    }

    /**
     * Has the same two fields as AttachmentsBean but is a distinct type, so a list of one cannot
     * be assigned to the other.
     */
    public static class DeliverAttachmentsBean {
        private String filePath;
        private String oriFilename;

        public String getFilePath() {
            return filePath;
        }

        public String getOriFilename() {
            return oriFilename;
        }
    }
}
