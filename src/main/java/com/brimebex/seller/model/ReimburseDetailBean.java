package com.brimebex.seller.model;

import java.util.List;

public class ReimburseDetailBean {

    /**
     * int fields default to 0 when never set, so 0 doubles as absent.
     */
    private int caseId;
    private String caseContractCode;
    private int type;
    private String typeName;
    private int riskType;
    private String riskTypeName;
    /**
     * A numeric code travels alongside its display name, and nothing here keeps the two in step.
     */
    private int stageType;
    private String stageTypeName;
    /**
     * Both amounts are strings, unparsed here; arithmetic must parse them and cope with null.
     */
    private String contractAmount;
    private String aggregateAmount;
    /**
     * Lists are null until set; getters return the stored list itself, so caller edits change this
     * bean.
     */
    private List<Receivables> receivables;
    private List<CommonAttachmentBean> attachments;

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

    public List<Receivables> getReceivables() {
        return receivables;
    }

    public void setReceivables(List<Receivables> receivables) {
        this.receivables = receivables;
    }

    public List<CommonAttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<CommonAttachmentBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Non-static inner class: each Receivables keeps a reference to its ReimburseDetailBean and is
     * built with outer.new Receivables(); ReimbursDetailBean also uses this type for its list.
     */
    public class Receivables {

        private String seqName;
        private int stageType;
        private String stageTypeName;
        /**
         * receivablesDate and fee are plain strings; no date or number format is checked.
         */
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
