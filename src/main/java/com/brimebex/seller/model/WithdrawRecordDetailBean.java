/*
 * A read-only withdrawal record: the code, status and its statuValue text, fee and creation date.
 * It also has two nested parts. The failure details hold audit data, invoice attachments and
 * refund logistics. The gathering details hold account and bank data plus a type and a typeValue.
 */
package com.brimebex.seller.model;

import java.util.List;

public class WithdrawRecordDetailBean {
    private String createDate;
    /**
     * The nested parts are null unless filled, so read their fields only after a null check.
     */
    private FailureDetailBean failureDetail;
    private String fee;
    private GatheringDetailBean gatheringDetail;
    /**
     * statuValue is kept beside status as a separate string; the two are stored independently and
     * nothing here links them.
     */
    private String statuValue;
    private String status;
    private String withdrawCode;

    public String getCreateDate() {
        return createDate;
    }

    public FailureDetailBean getFailureDetail() {
        return failureDetail;
    }

    public String getFee() {
        return fee;
    }

    public GatheringDetailBean getGatheringDetail() {
        return gatheringDetail;
    }

    public String getStatuValue() {
        return statuValue;
    }

    public String getStatus() {
        return status;
    }

    public String getWithdrawCode() {
        return withdrawCode;
    }

    public static class FailureDetailBean {
        private String auditDate;
        private String auditRemark;
        /**
         * Reuses CommonAttachmentBean for invoice files; the list may be null or empty.
         */
        private List<CommonAttachmentBean> invoiceList;
        private String invoiceRefundLogisticsCode;
        private String invoiceRefundLogisticsCompany;

        public String getAuditDate() {
            return auditDate;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public List<CommonAttachmentBean> getInvoiceList() {
            return invoiceList;
        }

        public String getInvoiceRefundLogisticsCode() {
            return invoiceRefundLogisticsCode;
        }

        public String getInvoiceRefundLogisticsCompany() {
            return invoiceRefundLogisticsCompany;
        }
    }

    public static class GatheringDetailBean {
        private String accountNo;
        private String bank;
        private String bankAccountNum;
        private String bankAddress;
        /**
         * type and typeValue are paired like status and statuValue, as two independent strings.
         */
        private String type;
        private String typeValue;

        public String getAccountNo() {
            return accountNo;
        }

        public String getBank() {
            return bank;
        }

        public String getBankAccountNum() {
            return bankAccountNum;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getType() {
            return type;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
}
