/*
 * Carries the full view of one case. The top level holds the case's own data and contact data. Six
 * stage objects hang off it: contract, plaint, register, open, judge and implement. Each stage
 * carries its own caseProgressName and date, and the open stage also holds a list of OpenDetails
 * entries. All accessors read or replace fields directly, with no validation, copying or
 * cross-field checks. Every nested class is a non-static inner class, so each instance is bound to
 * an enclosing CaseDetailInfoBean.
 */
package com.brimebex.seller.model;

import java.util.List;

/**
 * 案件详情
 */
public class CaseDetailInfoBean {

    /**
     * Primitive int, so a missing id reads as 0 rather than null.
     */
    private int caseId;
    private String caseTypeName;
    private String creator;
    private String assignDate;
    /**
     * The numeric contactType and the text contactTypeName are set separately. Nothing here keeps
     * them consistent, so changing one does not update the other.
     */
    private int contactType;
    private String contactTypeName;
    private String contactIdentityName;
    private String license;
    private String companyName;
    private String contactName;
    private String contactMobile;
    /**
     * The amount is held as text, so arithmetic needs parsing first. For example, a value of
     * "1500.00" must be turned into a number before it can be added to a fee.
     */
    private String objectPrice;
    private String address;
    private String caseCauseName;
    private String caseRequest;
    private String caseFact;
    /**
     * The stage objects have no initializer, so each stays null until set. A getter for a stage
     * that was never filled returns null, and callers must check before reading its fields.
     */
    private ContractInfo contractInfo;
    private PlaintInfo plaintInfo;
    private RegisterInfo registerInfo;
    private OpenInfo openInfo;
    private JudgeInfo judgeInfo;
    private ImplementInfo implementInfo;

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

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public String getContactTypeName() {
        return contactTypeName;
    }

    public void setContactTypeName(String contactTypeName) {
        this.contactTypeName = contactTypeName;
    }

    public String getContactIdentityName() {
        return contactIdentityName;
    }

    public void setContactIdentityName(String contactIdentityName) {
        this.contactIdentityName = contactIdentityName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getObjectPrice() {
        return objectPrice;
    }

    public void setObjectPrice(String objectPrice) {
        this.objectPrice = objectPrice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public PlaintInfo getPlaintInfo() {
        return plaintInfo;
    }

    public void setPlaintInfo(PlaintInfo plaintInfo) {
        this.plaintInfo = plaintInfo;
    }

    public RegisterInfo getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(RegisterInfo registerInfo) {
        this.registerInfo = registerInfo;
    }

    public OpenInfo getOpenInfo() {
        return openInfo;
    }

    public void setOpenInfo(OpenInfo openInfo) {
        this.openInfo = openInfo;
    }

    public JudgeInfo getJudgeInfo() {
        return judgeInfo;
    }

    public void setJudgeInfo(JudgeInfo judgeInfo) {
        this.judgeInfo = judgeInfo;
    }

    public ImplementInfo getImplementInfo() {
        return implementInfo;
    }

    public void setImplementInfo(ImplementInfo implementInfo) {
        this.implementInfo = implementInfo;
    }

    /**
     * Not declared static, so Java code that creates one outside this class needs an enclosing
     * instance, as in detail.new ContractInfo(). It also holds a reference to that outer bean.
     */
    public class ContractInfo {

        private String caseProgressName;
        private String signDate;
        /**
         * This field has the same name as a field in CaseCentreListBean, but nothing here copies
         * or compares the two.
         */
        private String caseContractCode;
        private String client;
        private String lawyer;
        private String lawFirm;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getSignDate() {
            return signDate;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public String getCaseContractCode() {
            return caseContractCode;
        }

        public void setCaseContractCode(String caseContractCode) {
            this.caseContractCode = caseContractCode;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getLawyer() {
            return lawyer;
        }

        public void setLawyer(String lawyer) {
            this.lawyer = lawyer;
        }

        public String getLawFirm() {
            return lawFirm;
        }

        public void setLawFirm(String lawFirm) {
            this.lawFirm = lawFirm;
        }
    }

    /**
     * The smallest stage, holding only its progress name and a date string.
     */
    public class PlaintInfo {

        private String caseProgressName;
        private String plaintDate;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getPlaintDate() {
            return plaintDate;
        }

        public void setPlaintDate(String plaintDate) {
            this.plaintDate = plaintDate;
        }
    }

    /**
     * Several field names here (caseNum, acceptDate, mobile, court) also appear on
     * CaseCentreListBean. The two beans are filled separately, so their values are not linked.
     */
    public class RegisterInfo {

        private String caseProgressName;
        private String registerDate;
        private String result;
        private String caseNum;
        /**
         * A text fee, separate from JudgeInfo's own fee. Nothing here adds the two together or
         * checks them against each other.
         */
        private String fee;
        private String judge;
        private String acceptDate;
        private String mobile;
        private String court;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(String caseNum) {
            this.caseNum = caseNum;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getJudge() {
            return judge;
        }

        public void setJudge(String judge) {
            this.judge = judge;
        }

        public String getAcceptDate() {
            return acceptDate;
        }

        public void setAcceptDate(String acceptDate) {
            this.acceptDate = acceptDate;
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
    }

    /**
     * Holds a single stage date plus a list of individual OpenDetails entries, one level deeper
     * than the other stages.
     */
    public class OpenInfo {

        private String caseProgressName;
        private String openDate;
        /**
         * Null until set, which is different from an empty list. Loops over it need a null check
         * first.
         */
        private List<OpenDetails> openDetails;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public List<OpenDetails> getOpenDetails() {
            return openDetails;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setOpenDetails(List<OpenDetails> openDetails) {
            this.openDetails = openDetails;
        }
    }

    /**
     * One entry inside OpenInfo's list. Unlike the stage classes it has no caseProgressName, and
     * it is also a non-static inner class of CaseDetailInfoBean.
     */
    public class OpenDetails {

        private String arriveDate;
        private String court;
        private String lawyer;
        /**
         * The count is stored as text, so it must be parsed before any numeric comparison.
         */
        private String numOfTimes;
        /**
         * A String here, while CaseOpenInfoListBean and CaseOpenInfoDetailBean hold result as an
         * int starting at -1. Moving a value between them needs an explicit conversion.
         */
        private String result;
        private String openRemark;
        private String resultRemark;

        public String getNumOfTimes() {
            return numOfTimes;
        }

        public void setNumOfTimes(String numOfTimes) {
            this.numOfTimes = numOfTimes;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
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

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getOpenRemark() {
            return openRemark;
        }

        public void setOpenRemark(String openRemark) {
            this.openRemark = openRemark;
        }

        public String getResultRemark() {
            return resultRemark;
        }

        public void setResultRemark(String resultRemark) {
            this.resultRemark = resultRemark;
        }
    }

    /**
     * A judgement stage with its own date, fee and result, all as text.
     */
    public class JudgeInfo {

        private String caseProgressName;
        private String judgeDate;
        private String fee;
        private String result;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getJudgeDate() {
            return judgeDate;
        }

        public void setJudgeDate(String judgeDate) {
            this.judgeDate = judgeDate;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }

    /**
     * The final stage in this bean, with a date and a free-text remark.
     */
    public class ImplementInfo {

        private String caseProgressName;
        private String implementDate;
        private String remark;

        public String getCaseProgressName() {
            return caseProgressName;
        }

        public void setCaseProgressName(String caseProgressName) {
            this.caseProgressName = caseProgressName;
        }

        public String getImplementDate() {
            return implementDate;
        }

        public void setImplementDate(String implementDate) {
            this.implementDate = implementDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
