/*
 * Models the full view of one order: a delivery address, logistics info, an order info block and a
 * list of products, each as its own nested class. Every part is read through getters only, except
 * ProductsBean.checked, the one field with a setter; all other fields stay null or 0 unless set
 * reflectively. Any of the four top-level parts may be null, so callers must check each before
 * reading its fields.
 */
package com.brimebex.seller.model;

import java.util.List;

public class OrderDetailBean {
    private DeliveryAddressBean deliveryAddress;
    private LogisticsInfoBean logisticsInfo;
    private OrderInfoBean orderInfo;
    /**
     * The returned list is the field itself, so changing it changes this bean.
     */
    private List<ProductsBean> products;

    public DeliveryAddressBean getDeliveryAddress() {
        return deliveryAddress;
    }

    public LogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    /**
     * Address, name and phone are separate strings; nothing here joins or formats them.
     */
    public static class DeliveryAddressBean {
        private String addressDetail;
        private String name;
        private String phone;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static class LogisticsInfoBean {
        private String logisticsCompany;
        private String logisticsNo;

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }
    }

    public static class OrderInfoBean {
        private String buyerRemark;
        private String contractName;
        private String contractPhone;
        private String createDate;
        /**
         * An int flag rather than a boolean; it defaults to 0 when unset, and no value range is
         * enforced here.
         */
        private int isUpdatedPrice;
        private String orderCode;
        private String orderStatus;
        private String payDate;
        /**
         * Prices and income stay as strings, so they must be parsed before any calculation and may
         * be null.
         */
        private String productPrice;
        /**
         * Refund and repair each carry a code and a status as independent fields, so either, both
         * or neither may be filled.
         */
        private String refundCode;
        private String refundStatus;
        private String repairCode;
        private String repairStatus;
        private String supplierName;
        private String supplierRemark;
        private String totalIncome;

        public String getBuyerRemark() {
            return buyerRemark;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractPhone() {
            return contractPhone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsUpdatedPrice() {
            return isUpdatedPrice;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getRefundCode() {
            return refundCode;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRepairCode() {
            return repairCode;
        }

        public String getRepairStatus() {
            return repairStatus;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getSupplierRemark() {
            return supplierRemark;
        }

        public String getTotalIncome() {
            return totalIncome;
        }
    }

    /**
     * One product line carrying two attachment lists, one for the buyer and one for delivery,
     * which may each be null or empty.
     */
    public static class ProductsBean {
        private List<CommonAttachmentBean> buyerAttachments;
        /**
         * The only mutable field in the file; it starts false and changes only through setChecked,
         * independent of the fetched data.
         */
        private boolean checked;
        private List<CommonAttachmentBean> deliverAttachments;
        private String productCode;
        private String title;

        public List<CommonAttachmentBean> getBuyerAttachments() {
            return buyerAttachments;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<CommonAttachmentBean> getDeliverAttachments() {
            return deliverAttachments;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getTitle() {
            return title;
        }
    }
}
