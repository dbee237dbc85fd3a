/*
 * Plain data holder for one row of a case list: an int id and nine strings. Each has a getter and
 * setter that read or replace the field directly, with no checks or conversion.
 */
package com.brimebex.seller.model;

/**
 * 案源列表
 */
public class CaseCentreListBean {

    /**
     * Primitive int, so an id that was never set reads as 0 rather than null. Code cannot tell a
     * missing id from an id of 0.
     */
    private int caseId;
    private String caseTypeName;
    private String caseProgressName;
    private String caseContractCode;
    private String caseNum;
    /**
     * The date is kept as the text received. Nothing here parses or checks its format, so sorting
     * or comparing rows by date needs parsing first.
     */
    private String acceptDate;
    private String client;
    private String mobile;
    private String court;
    private String lawyer;

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getCaseTypeName() {
        return caseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    public String getCaseProgressName() {
        return caseProgressName;
    }

    public void setCaseProgressName(String caseProgressName) {
        this.caseProgressName = caseProgressName;
    }

    public String getCaseContractCode() {
        return caseContractCode;
    }

    public void setCaseContractCode(String caseContractCode) {
        this.caseContractCode = caseContractCode;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getLawyer() {
        return lawyer;
    }

    public void setLawyer(String lawyer) {
        this.lawyer = lawyer;
    }
}
