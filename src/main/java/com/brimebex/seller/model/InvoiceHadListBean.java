/*
 * Wraps a list of invoice instance records. Each record has a code, a number, an instance id, a
 * creation date, a logistics code and company, and a list of attachments of the shared
 * CommonAttachmentBean type. All access is through getters, so every value is read-only.
 */
package com.brimebex.seller.model;

import java.util.List;

public class InvoiceHadListBean {
    private List<InstantDetailBean> instantDetail;

    public List<InstantDetailBean> getInstantDetail() {
        return instantDetail;
    }

    public static class InstantDetailBean {
        private String createDate;
        private List<CommonAttachmentBean> instantAttachments;
        private String invoiceCode;
        /**
         * invoiceNum and invoiceCode are separate strings, and the class does not relate one to
         * the other.
         */
        private String invoiceNum;
        /**
         * The instance id is a String here, while attachmentId, groupId and productId in the other
         * models are ints.
         */
        private String invoiceOrderInstantId;
        private String logisticsCode;
        private String logisticsCompanyName;

        public String getCreateDate() {
            return createDate;
        }

        public List<CommonAttachmentBean> getInstantAttachments() {
            return instantAttachments;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public String getInvoiceOrderInstantId() {
            return invoiceOrderInstantId;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }
    }
}
