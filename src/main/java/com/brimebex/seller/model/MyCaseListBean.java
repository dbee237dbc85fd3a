/*
 * Holds one case record for a list: ids and int codes for source, status, progress, stage and
 * litigant, text for amounts, parties, court and judge, and a set of dates. It stores and returns
 * values only, so every conversion, from date text to dates or from int codes to labels, happens
 * elsewhere. Several fields share names with MyTodoListBean but differ in type, so values cannot
 * be copied between the two without care.
 */
package com.brimebex.seller.model;

public class MyCaseListBean {
    /**
     * Int fields here read 0 when never set, so 0 cannot be told apart from a real code of 0.
     */
    private int caseId;// 案件ID
    private int caseSourceId;// 案件来源
    private int caseStatus;// 案件状态
    private String caseType;// 案件类别
    private int caseProgress;//案件进展阶段
    private int stage;// 阶段
    /**
     * objectPrice and fee are text, so amounts keep whatever formatting they were given and need
     * parsing before any arithmetic.
     */
    private String objectPrice;// 标的额度
    private String caseContractCode;// 合同号
    /**
     * caseCause is a String here, whereas MyTodoListBean stores caseCause as an int code with a
     * separate caseCauseName.
     */
    private String caseCause;// 案由
    private String caseRequest;// 诉讼请求
    private String caseFact;// 案件事实
    private String contactName;// 联系人姓名
    private String contactMobile;// 联系人手机
    /**
     * These nine dates are Strings with no parsing or ordering check, so a later date field may
     * hold an earlier date, or be null, without error.
     */
    private String assignDate;// 接单日期
    private String acceptDate;// 接案日期
    private String caseAcceptDate;// 受理日期
    private String signDate;// 签约日期
    private String registerDate;// 立案日期
    private String plaintDate;// 开庭日期
    private String judgeDate;// 判决日期
    private String implementDate;// 执行日期
    private String closedDate;// 完结日期
    private String caseNum;// 案号
    private String court;// 法院名称
    private String judge;// 法官
    private String judgeMobile;// 法官手机
    private String client;// 姓名或名称
    private String clientMobile;// 手机
    private String companyName;// 公司名称
    private int litigantType;// 当事人类别
    private int litigantIdentity;// 当事人身份
    private String arriveCourt;// 仲裁委名称
    private String arriveDate;// 临期日期
    private String departmentName;// 部门名称
    private String userName;// 当事人
    private String fee;//已交费

    /**
     * The setters store whatever they receive, with no range or null check.
     */
    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public int getCaseSourceId() {
        return caseSourceId;
    }

    public void setCaseSourceId(int caseSourceId) {
        this.caseSourceId = caseSourceId;
    }

    /**
     * caseStatus, caseProgress and stage are separate ints; nothing keeps them consistent with
     * each other or with the date fields.
     */
    public int getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(int caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getCaseType() {
        return caseType;
    }

    /**
     * caseType is text, while the neighbouring status and progress values are ints.
     */
    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public int getCaseProgress() {
        return caseProgress;
    }

    public void setCaseProgress(int caseProgress) {
        this.caseProgress = caseProgress;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getObjectPrice() {
        return objectPrice;
    }

    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public String getCaseContractCode() {
        return caseContractCode;
    }

    public void setCaseContractCode(String caseContractCode) {
        this.caseContractCode = caseContractCode;
    }

    public String getCaseCause() {
        return caseCause;
    }

    public void setCaseCause(String caseCause) {
        this.caseCause = caseCause;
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

    /**
     * Each date getter returns the stored text directly, so a date that was never set comes back
     * as null.
     */
    public String getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(String assignDate) {
        this.assignDate = assignDate;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCaseAcceptDate() {
        return caseAcceptDate;
    }

    public void setCaseAcceptDate(String caseAcceptDate) {
        this.caseAcceptDate = caseAcceptDate;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getPlaintDate() {
        return plaintDate;
    }

    public void setPlaintDate(String plaintDate) {
        this.plaintDate = plaintDate;
    }

    public String getJudgeDate() {
        return judgeDate;
    }

    public void setJudgeDate(String judgeDate) {
        this.judgeDate = judgeDate;
    }

    public String getImplementDate() {
        return implementDate;
    }

    public void setImplementDate(String implementDate) {
        this.implementDate = implementDate;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * caseNum is a String alongside the int caseId; the two are set separately and nothing links
     * them.
     */
    public String getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum;
    }

    public String getCourt() {
        return court;
    }

    public void setCourt(String court) {
        this.court = court;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    /**
     * Phone numbers such as judgeMobile, clientMobile and contactMobile are unvalidated text.
     */
    public String getJudgeMobile() {
        return judgeMobile;
    }

    public void setJudgeMobile(String judgeMobile) {
        this.judgeMobile = judgeMobile;
    }

    /**
     * client and companyName are separate fields, and nothing here chooses between them based on
     * litigantType.
     */
    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getClientMobile() {
        return clientMobile;
    }

    public void setClientMobile(String clientMobile) {
        this.clientMobile = clientMobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * litigantType and litigantIdentity are int codes whose meanings are not defined in this
     * class.
     */
    public int getLitigantType() {
        return litigantType;
    }

    public void setLitigantType(int litigantType) {
        this.litigantType = litigantType;
    }

    public int getLitigantIdentity() {
        return litigantIdentity;
    }

    public void setLitigantIdentity(int litigantIdentity) {
        this.litigantIdentity = litigantIdentity;
    }

    public String getArriveCourt() {
        return arriveCourt;
    }

    public void setArriveCourt(String arriveCourt) {
        this.arriveCourt = arriveCourt;
    }

    /**
     * arriveDate is the tenth date field and, like the rest, stays as text.
     */
    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * userName is separate from client and contactName; setting one does not fill the others.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * fee is text like objectPrice, so summing fees across a list requires parsing each value and
     * handling null.
     */
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
