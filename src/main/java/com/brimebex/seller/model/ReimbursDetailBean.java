package com.brimebex.seller.model;

import java.util.List;

/**
 * Carries the same case fields as ReimburseDetailBean plus fee and remark; the two are separate
 * types, so one cannot be passed where the other is expected.
 */
public class ReimbursDetailBean {

    /**
     * caseId, type, riskType and stageType are ints, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int caseId;
    private String caseContractCode;
    private int type;
    private String typeName;
    private int riskType;
    private String riskTypeName;
    private int stageType;
    private String stageTypeName;
    /**
     * Amounts and fee are strings with no format check; any sum or comparison must parse them
     * first and handle null or non-numeric text.
     */
    private String contractAmount;
    private String aggregateAmount;
    private String fee;
    /**
     * Elements are ReimburseDetailBean.Receivables, not the Receivables class declared below, so a
     * list taken from a ReimburseDetailBean can be set here as is.
     */
    private List<ReimburseDetailBean.Receivables> receivables;
    private List<CommonAttachmentBean> attachments;
    private String remark;

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public String getCaseContractCode() {
        return caseContractCode;
    }

    public void setCaseContractCode(String caseContractCode) {
        this.caseContractCode = caseContractCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getRiskType() {
        return riskType;
    }

    public void setRiskType(int riskType) {
        this.riskType = riskType;
    }

    public String getRiskTypeName() {
        return riskTypeName;
    }

    public void setRiskTypeName(String riskTypeName) {
        this.riskTypeName = riskTypeName;
    }

    public int getStageType() {
        return stageType;
    }

    public void setStageType(int stageType) {
        this.stageType = stageType;
    }

    public String getStageTypeName() {
        return stageTypeName;
    }

    public void setStageTypeName(String stageTypeName) {
        this.stageTypeName = stageTypeName;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getAggregateAmount() {
        return aggregateAmount;
    }

    public void setAggregateAmount(String aggregateAmount) {
        this.aggregateAmount = aggregateAmount;
    }

    /**
     * Returns the stored list, not a copy; null if never set.
     */
    public List<ReimburseDetailBean.Receivables> getReceivables() {
        return receivables;
    }

    public void setReceivables(List<ReimburseDetailBean.Receivables> receivables) {
        this.receivables = receivables;
    }

    public List<CommonAttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<CommonAttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Non-static inner class: an instance needs an enclosing ReimbursDetailBean and is built as
     * outer.new Receivables().
     */
    public class Receivables {

        private String seqName;
        private int stageType;
        private String stageTypeName;
        private String receivablesDate;
        private String fee;

        public String getSeqName() {
            return seqName;
        }

        public void setSeqName(String seqName) {
            this.seqName = seqName;
        }

        public int getStageType() {
            return stageType;
        }

        public void setStageType(int stageType) {
            this.stageType = stageType;
        }

        public String getStageTypeName() {
            return stageTypeName;
        }

        public void setStageTypeName(String stageTypeName) {
            this.stageTypeName = stageTypeName;
        }

        public String getReceivablesDate() {
            return receivablesDate;
        }

        public void setReceivablesDate(String receivablesDate) {
            this.receivablesDate = receivablesDate;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
