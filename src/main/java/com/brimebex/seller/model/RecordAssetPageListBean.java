/*
 * Holds one page of asset records: an isLastPage flag and ListBean rows with fee, type, status and
 * code fields. Everything is read-only except each row's checked flag, so the other fields keep
 * null or false unless set reflectively.
 */
package com.brimebex.seller.model;

import java.util.List;

public class RecordAssetPageListBean {
    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Starts false and changes only through setChecked, independent of the other fields.
         */
        private boolean checked;
        private String code;
        private String createDate;
        /**
         * The fee is text, so summing a page means parsing each value, and any of them may be
         * null.
         */
        private String fee;
        private String feeName;
        private String invoiceFeeType;
        private String invoiceFeeTypeName;
        private String serialCode;
        /**
         * Codes and their display names are stored side by side, such as status and statusName;
         * nothing here derives one from the other.
         */
        private String status;
        private String statusName;
        private String typeName;
        private String withdrawCode;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getCode() {
            return code;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getFee() {
            return fee;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getInvoiceFeeType() {
            return invoiceFeeType;
        }

        public String getInvoiceFeeTypeName() {
            return invoiceFeeTypeName;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWithdrawCode() {
            return withdrawCode;
        }
    }
}
