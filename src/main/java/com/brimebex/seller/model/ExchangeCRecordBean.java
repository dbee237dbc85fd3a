/*
 * Describes one repair or exchange request through its order and repair codes, its supplier name,
 * the products involved and a log of actions taken on it. Every field, in the outer class and in
 * both nested types, is exposed through a getter only, so callers can only read these objects and
 * the strings default to null. Prices and log dates are kept as text and are never parsed here.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ExchangeCRecordBean {
    private String orderCode;
    private List<ProductsBean> products;
    private String repairCode;
    private List<RepairLoggersBean> repairLoggers;
    private String supplierName;

    public String getOrderCode() {
        return orderCode;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getRepairCode() {
        return repairCode;
    }

    public List<RepairLoggersBean> getRepairLoggers() {
        return repairLoggers;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public static class ProductsBean {
        /**
         * The price is held as a String, so its formatting is kept exactly as given and it must be
         * parsed before any sum.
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
     * Each entry records who acted (operateIdentity), the kind of action, and free-text cause,
     * rejection cause, remark and requirement. Any of these can be null, and the class neither
     * links entries to each other nor sorts them.
     */
    public static class RepairLoggersBean {
        private String loggerDate;
        private String operateIdentity;
        private String operateType;
        private String repairCause;
        private String repairRejectCause;
        private String repairRemark;
        private String repairRequirement;

        public String getLoggerDate() {
            return loggerDate;
        }

        public String getOperateIdentity() {
            return operateIdentity;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getRepairCause() {
            return repairCause;
        }

        public String getRepairRejectCause() {
            return repairRejectCause;
        }

        public String getRepairRemark() {
            return repairRemark;
        }

        public String getRepairRequirement() {
            return repairRequirement;
        }
    }
}
