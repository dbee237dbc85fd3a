/*
 * Carries an order list page together with three status dictionaries. The orders sit under
 * OrdersBean, whose ListBean rows each hold summary fields and their own product titles. All
 * members are getters only, so fields stay null, false or 0 unless set reflectively, and the three
 * dictionary classes declare no fields at all.
 */
package com.brimebex.seller.model;

import java.util.List;

public class OrderListBean {
    /**
     * Because each dictionary entry class declares no fields, an entry carries no data and only
     * the size of these lists can be observed.
     */
    private List<DictOrderRefundStatusBean> dictOrderRefundStatus;
    private List<DictOrderRepairStatusBean> dictOrderRepairStatus;
    private List<DictOrderStatusBean> dictOrderStatus;
    private OrdersBean orders;

    public List<DictOrderRefundStatusBean> getDictOrderRefundStatus() {
        return dictOrderRefundStatus;
    }

    public List<DictOrderRepairStatusBean> getDictOrderRepairStatus() {
        return dictOrderRepairStatus;
    }

    public List<DictOrderStatusBean> getDictOrderStatus() {
        return dictOrderStatus;
    }

    public OrdersBean getOrders() {
        return orders;
    }

    public static class DictOrderRefundStatusBean {
    }

    public static class DictOrderRepairStatusBean {
    }

    public static class DictOrderStatusBean {
    }

    /**
     * A nested page wrapper with the same isLastPage and list pair used by the other list beans,
     * read through isIsLastPage and getList.
     */
    public static class OrdersBean {
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String contactName;
            private String createDate;
            /**
             * An int flag defaulting to 0; no range is enforced here.
             */
            private int isUpdatedPrice;
            private String orderCode;
            private String orderStatus;
            private List<ProductsBean> products;
            /**
             * Refund and repair codes and statuses are separate strings, and each may be null on
             * its own.
             */
            private String refundCode;
            private String refundStatus;
            private String repairCode;
            private String repairStatus;
            private String supplierRemark;
            private String totalIncome;

            public String getContactName() {
                return contactName;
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

            public List<ProductsBean> getProducts() {
                return products;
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

            public String getSupplierRemark() {
                return supplierRemark;
            }

            public String getTotalIncome() {
                return totalIncome;
            }

            /**
             * Distinct from OrderDetailBean.ProductsBean: this one keeps only a title, so list
             * rows expose product titles but no codes or attachments.
             */
            public static class ProductsBean {
                private String title;

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
