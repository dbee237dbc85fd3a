/*
 * A read-only booking detail: an attachment list and twelve strings covering the code, order name,
 * description, remarks, status and several dates and times. It has no setters.
 */
package com.brimebex.seller.model;

import java.util.List;

public class VideoChatBookingDetailBean {
    private List<CommonAttachmentBean> attachments;
    /**
     * All times and dates are plain strings; no parsing or format check happens here.
     */
    private String callingTime;
    private String closeDate;
    /**
     * Close and reject each have their own date and remark pair, separate from the general remark.
     */
    private String closeRemark;
    private String code;
    private String createDate;
    private String description;
    private String orderName;
    private String rejectDate;
    private String rejectRemark;
    private String remark;
    private String serviceTime;
    /**
     * The status is a string, not an enum, so any value the source sends is kept as it is.
     */
    private String status;

    public List<CommonAttachmentBean> getAttachments() {
        return attachments;
    }

    public String getCallingTime() {
        return callingTime;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public String getCloseRemark() {
        return closeRemark;
    }

    public String getCode() {
        return code;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getRejectDate() {
        return rejectDate;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getStatus() {
        return status;
    }
}
