/*
 * Describes refund records for one order: the order and refund codes, supplier name, a reason-type
 * dictionary, the products and a list of logger entries. The outer class and all three nested
 * classes expose getters only, so any field not set reflectively stays null.
 */
package com.brimebex.seller.model;

import java.util.List;

public class RefundCRecordBean {
    /**
     * A list of name and value string pairs; no method here looks a value up, so any mapping from
     * a code to its name is left to the caller.
     */
    private List<DictOrderRefundReasonTypeBean> dictOrderRefundReasonType;
    private String orderCode;
    private List<ProductsBean> products;
    private String refundCode;
    private List<RefundLoggersBean> refundLoggers;
    private String supplierName;

    public List<DictOrderRefundReasonTypeBean> getDictOrderRefundReasonType() {
        return dictOrderRefundReasonType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getRefundCode() {
        return refundCode;
    }

    public List<RefundLoggersBean> getRefundLoggers() {
        return refundLoggers;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public static class DictOrderRefundReasonTypeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class ProductsBean {
        /**
         * The price is a string and may be null.
         */
        private String price;
        private String title;

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Each entry keeps every value as a string, including refundPrice and loggerDate, so sorting
     * or summing entries requires parsing.
     */
    public static class RefundLoggersBean {
        private String loggerDate;
        private String operateIdentity;
        private String operateType;
        private String reasonType;
        private String refundCause;
        private String refundPrice;
        private String refundRejectCause;

        public String getLoggerDate() {
            return loggerDate;
        }

        public String getOperateIdentity() {
            return operateIdentity;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getReasonType() {
            return reasonType;
        }

        public String getRefundCause() {
            return refundCause;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getRefundRejectCause() {
            return refundRejectCause;
        }
    }
}
