/*
 * Holds the full record of one invoice order. This covers the audit date, remark and status (both
 * a raw value and a display name), the creation date, the invoice and logistics fees, and three
 * nested parts: the invoice itself, the requesting organisation's qualification, and the delivery
 * recipient. Every field is exposed through a getter only, so the object is read-only to callers
 * and each nested part is null until filled through reflection. Fees and dates are strings and are
 * not parsed here.
 */
package com.brimebex.seller.model;

public class InvoceMainDetailBean {
    private String auditDate;
    private String auditRemark;
    /**
     * The status arrives both as this raw value and as auditStatusName; the class keeps them
     * separate and never checks that they agree.
     */
    private String auditStatus;
    private String auditStatusName;
    private String createDate;
    private InvoiceDetailBean invoiceDetail;
    /**
     * Kept apart from logisticsFee, and the class never adds the two, so any total must be
     * computed by the caller from both strings.
     */
    private String invoiceFee;
    private String invoiceOrderCode;
    private String logisticsFee;
    private QualificationDetail qualificationDetail;
    private ReceiveDetailBean receiveDetail;

    public String getAuditDate() {
        return auditDate;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public InvoiceDetailBean getInvoiceDetail() {
        return invoiceDetail;
    }

    public String getInvoiceFee() {
        return invoiceFee;
    }

    public String getInvoiceOrderCode() {
        return invoiceOrderCode;
    }

    public String getLogisticsFee() {
        return logisticsFee;
    }

    public QualificationDetail getQualificationDetail() {
        return qualificationDetail;
    }

    public ReceiveDetailBean getReceiveDetail() {
        return receiveDetail;
    }

    /**
     * The invoice header: title, content name, type code with its display name, and a registration
     * number.
     */
    public static class InvoiceDetailBean {
        private String invoiceContentName;
        private String invoiceTitle;
        private String invoiceType;
        private String invoiceTypeName;
        /**
         * Also present on QualificationDetail; the two copies are separate fields and can hold
         * different values.
         */
        private String registrationNumber;

        public String getInvoiceContentName() {
            return invoiceContentName;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }
    }

    /**
     * The organisation data behind the invoice, including two attachments of the shared
     * CommonAttachmentBean type, a licence and a taxpayer approval.
     */
    public static class QualificationDetail {
        private CommonAttachmentBean licenseAttachment;
        private String organizationName;
        private String registrationAccount;
        private String registrationAddress;
        private String registrationBank;
        private String registrationDate;
        private String registrationNumber;
        private String registrationPhone;
        /**
         * Either attachment can be null independently of the other.
         */
        private CommonAttachmentBean taxpayerApprovalAttachment;

        public CommonAttachmentBean getLicenseAttachment() {
            return licenseAttachment;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getRegistrationAccount() {
            return registrationAccount;
        }

        public String getRegistrationAddress() {
            return registrationAddress;
        }

        public String getRegistrationBank() {
            return registrationBank;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public String getRegistrationPhone() {
            return registrationPhone;
        }

        public CommonAttachmentBean getTaxpayerApprovalAttachment() {
            return taxpayerApprovalAttachment;
        }
    }

    /**
     * Where and to whom the invoice goes: address, email, name and telephone, all as strings with
     * no format checks.
     */
    public static class ReceiveDetailBean {
        private String receiveAddress;
        private String receiveEmail;
        private String receiveName;
        private String receiveTelephone;

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public String getReceiveEmail() {
            return receiveEmail;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceiveTelephone() {
            return receiveTelephone;
        }
    }
}
