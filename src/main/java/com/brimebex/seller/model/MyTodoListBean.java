/*
 * Holds one case entry: a case id, an int case-cause code with its name, a status int, type and
 * creator names, an assign date, contact details, request, fact and a result text. It only stores
 * values, so int fields read 0 when unset and String fields read null.
 */
package com.brimebex.seller.model;

public class MyTodoListBean {
    private int caseId;
    /**
     * caseCause is an int code and caseCauseName is its label, held separately; MyCaseListBean
     * uses a String caseCause instead, so the field does not have the same shape in the two types.
     */
    private int caseCause;
    private String objectPrice;
    /**
     * status reads 0 when never set, so an unset status looks the same as a status of 0.
     */
    private int status;//签约状态
    private String caseCauseName;
    private String caseTypeName; //案件类型
    private String creator;//服务提供者
    /**
     * assignDate is text, with no parsing here.
     */
    private String assignDate;//时间
    private String contactTypeName;//对方当事人和当事人机构
    private String contactName;
    private String contactMobile;
    private String contactIdentityName;
    private String caseRequest;
    private String caseFact;
    private String result;

    /**
     * result is a free String, and this class checks it against no fixed set of values.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }

    public String getContactTypeName() {
        return contactTypeName;
    }

    public void setContactTypeName(String contactTypeName) {
        this.contactTypeName = contactTypeName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactIdentityName() {
        return contactIdentityName;
    }

    public void setContactIdentityName(String contactIdentityName) {
        this.contactIdentityName = contactIdentityName;
    }

    /**
     * objectPrice is text here, as in MyCaseListBean, so any arithmetic on the amount needs
     * parsing first.
     */
    public String getObjectPrice() {
        return objectPrice;
    }

    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public int getCaseCause() {
        return caseCause;
    }

    public void setCaseCause(int caseCause) {
        this.caseCause = caseCause;
    }

    public String getCaseCauseName() {
        return caseCauseName;
    }

    public void setCaseCauseName(String caseCauseName) {
        this.caseCauseName = caseCauseName;
    }

    public String getCaseRequest() {
        return caseRequest;
    }

    public void setCaseRequest(String caseRequest) {
        this.caseRequest = caseRequest;
    }

    public String getCaseFact() {
        return caseFact;
    }

    public void setCaseFact(String caseFact) {
        this.caseFact = caseFact;
    }

    /**
     * getStatus returns the raw int; turning it into a label happens outside this class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
