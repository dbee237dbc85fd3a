/*
 * Groups two lists of cost lines, one of fee entries and one of invoice entries, each a nested
 * type holding a date, an amount and a type name. Every value is a string, so amounts and dates
 * stay as text and any arithmetic or date handling is left to the caller.
 */
package com.brimebex.seller.model;

import java.util.List;

public class CostDetailRecordBean {
    /**
     * Either list can be null when unset, because the class creates neither of them.
     */
    private List<FeeDetailBean> feeDetail;
    private List<InvoiceDetailBean> invoiceDetail;

    public List<FeeDetailBean> getFeeDetail() {
        return feeDetail;
    }

    public List<InvoiceDetailBean> getInvoiceDetail() {
        return invoiceDetail;
    }

    public static class FeeDetailBean {
        private String createDate;
        private String fee;
        private String feeTypeName;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFeeTypeName() {
            return feeTypeName;
        }

        public void setFeeTypeName(String feeTypeName) {
            this.feeTypeName = feeTypeName;
        }
    }

    /**
     * Unlike FeeDetailBean it has no setters, so its three fields can only be read.
     */
    public static class InvoiceDetailBean {
        private String fee;
        private String invoiceDate;
        private String invoiceFeeTypeName;

        public String getFee() {
            return fee;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getInvoiceFeeTypeName() {
            return invoiceFeeTypeName;
        }
    }
}
