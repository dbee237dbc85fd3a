/*
 * One page of invoice records: a last-page flag and a list of summaries with creation date, fee,
 * order code, type name and status name. All values are read through getters only and kept as
 * strings.
 */
package com.brimebex.seller.model;

import java.util.List;

public class InvoiceRecordListBean {
    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createDate;
        private String invoiceFee;
        private String invoiceOrderCode;
        /**
         * Only names are kept for type and status, with no codes, unlike InvoceMainDetailBean,
         * which holds both the audit status and its name.
         */
        private String invoiceTypeName;
        private String statusName;

        public String getCreateDate() {
            return createDate;
        }

        public String getInvoiceFee() {
            return invoiceFee;
        }

        public String getInvoiceOrderCode() {
            return invoiceOrderCode;
        }

        public String getInvoiceTypeName() {
            return invoiceTypeName;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
