/*
 * A read-only fee and type name, plus a nested UnrecodeDetailBean with the order code, payment
 * type name, product name, serial code and serial date, all as strings.
 */
package com.brimebex.seller.model;

public class WaitSettleAssetDetailBean {
    private String fee;
    private String typeName;
    /**
     * Null when absent, so reading its fields needs a null check first.
     */
    private UnrecodeDetailBean unrecodeDetail;

    public String getFee() {
        return fee;
    }

    public String getTypeName() {
        return typeName;
    }

    public UnrecodeDetailBean getUnrecodeDetail() {
        return unrecodeDetail;
    }

    public static class UnrecodeDetailBean {
        private String orderCode;
        private String paymentTypeName;
        private String productName;
        private String serialCode;
        /**
         * The serial date is text, not a date type, so any comparison or sorting works on the
         * string.
         */
        private String serialDate;

        public String getOrderCode() {
            return orderCode;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public String getProductName() {
            return productName;
        }

        public String getSerialCode() {
            return serialCode;
        }

        public String getSerialDate() {
            return serialDate;
        }
    }
}
