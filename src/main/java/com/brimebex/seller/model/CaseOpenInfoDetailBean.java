/*
 * Plain data holder for one hearing's detail: ids, arrival data, a remark, an int result and two
 * attachment lists. Its accessors read or replace fields directly, and the list getters return the
 * stored lists themselves.
 */
package com.brimebex.seller.model;

import java.util.List;

/**
 * 开庭信息详情
 */
public class CaseOpenInfoDetailBean {

    /**
     * Both ids are primitive ints, so one that was never set reads 0.
     */
    private int openId;
    private int caseId;
    private String arriveDate;
    private String arriveCourt;
    private String remark;
    /**
     * Starts at -1 instead of Java's default 0, so a result that was never set reads -1. A check
     * for an unset result should compare against -1, not 0.
     */
    private int result = -1;
    private String resultRemark;
    /**
     * The summons attachments and the general attachments are separate lists. Each stays null
     * until set, so an empty list and a missing list are different cases.
     */
    private List<CommonAttachmentBean> summonsAttachments;
    private List<CommonAttachmentBean> attachments;

    public List<CommonAttachmentBean> getSummonsAttachments() {
        return summonsAttachments;
    }

    public void setSummonsAttachments(List<CommonAttachmentBean> summonsAttachments) {
        this.summonsAttachments = summonsAttachments;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getResultRemark() {
        return resultRemark;
    }

    public void setResultRemark(String resultRemark) {
        this.resultRemark = resultRemark;
    }

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getArriveCourt() {
        return arriveCourt;
    }

    public void setArriveCourt(String arriveCourt) {
        this.arriveCourt = arriveCourt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CommonAttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<CommonAttachmentBean> attachments) {
        this.attachments = attachments;
    }
}
