/*
 * Groups the data for one workbench view into a mutable tree. It holds account info with a level
 * and a portrait, supplier info, an asset figure, and order info with counts and the newest order
 * with its products. It also holds a list of level name-value pairs and a list of
 * WorkbenchBookingBean entries. Each setter stores the reference it is given, so callers share the
 * same lists and nested objects they set.
 */
package com.brimebex.seller.model;

import java.util.List;

public class WorkBenchBean {

    /**
     * The top-level fields stay null until their setters run.
     */
    private AccountInfoBean accountInfo;
    /**
     * This type resolves to the nested WorkBenchBean.SupplierInfoBean, not the package's top-level
     * SupplierInfoBean, because a member class shadows the same simple name inside its enclosing
     * class.
     */
    private SupplierInfoBean supplierInfo;
    private AssetInfoBean assetInfo;
    private OrderInfoBean orderInfo;
    /**
     * Name-value string pairs; nothing here ties them to levelStrength in AccountInfoBean, so any
     * lookup between them is left to callers.
     */
    private List<DictAccountLevelStrengthBean> dictAccountLevelStrength;
    /**
     * A list of WorkbenchBookingBean items under the field name villageInfos, stored by reference.
     */
    private List<WorkbenchBookingBean> villageInfos;

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    public SupplierInfoBean getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfoBean supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public AssetInfoBean getAssetInfo() {
        return assetInfo;
    }

    public void setAssetInfo(AssetInfoBean assetInfo) {
        this.assetInfo = assetInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<DictAccountLevelStrengthBean> getDictAccountLevelStrength() {
        return dictAccountLevelStrength;
    }

    public void setDictAccountLevelStrength(List<DictAccountLevelStrengthBean> dictAccountLevelStrength) {
        this.dictAccountLevelStrength = dictAccountLevelStrength;
    }

    public List<WorkbenchBookingBean> getVillageInfos() {
        return villageInfos;
    }

    public void setVillageInfos(List<WorkbenchBookingBean> villageInfos) {
        this.villageInfos = villageInfos;
    }

    public static class AccountInfoBean {
        /**
         * A plain int level with no range check; when unset it reads 0.
         */
        private int levelStrength;
        /**
         * Portrait attachments use CommonAttachmentBean here and in SupplierInfoBean.
         */
        private CommonAttachmentBean memberPortrait;

        public int getLevelStrength() {
            return levelStrength;
        }

        public void setLevelStrength(int levelStrength) {
            this.levelStrength = levelStrength;
        }

        public CommonAttachmentBean getMemberPortrait() {
            return memberPortrait;
        }

        public void setMemberPortrait(CommonAttachmentBean memberPortrait) {
            this.memberPortrait = memberPortrait;
        }
    }

    /**
     * Its fields are named differently from the top-level SupplierInfoBean (supplierName and
     * supplierPortrait against name and portrait), so the two types cannot be swapped for each
     * other.
     */
    public static class SupplierInfoBean {
        private String supplierName;
        private CommonAttachmentBean supplierPortrait;
        private String type;
        private String status;
        /**
         * An int, not a boolean, so any number is stored as given.
         */
        private int joinVillageLaw;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public CommonAttachmentBean getSupplierPortrait() {
            return supplierPortrait;
        }

        public void setSupplierPortrait(CommonAttachmentBean supplierPortrait) {
            this.supplierPortrait = supplierPortrait;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getJoinVillageLaw() {
            return joinVillageLaw;
        }

        public void setJoinVillageLaw(int joinVillageLaw) {
            this.joinVillageLaw = joinVillageLaw;
        }
    }

    public static class AssetInfoBean {
        /**
         * A string, so the figure is kept as sent and needs parsing for arithmetic.
         */
        private String todayVolume;

        public String getTodayVolume() {
            return todayVolume;
        }

        public void setTodayVolume(String todayVolume) {
            this.todayVolume = todayVolume;
        }
    }

    public static class OrderInfoBean {
        /**
         * Null unless set; holds one order with its code, status text, date and products.
         */
        private NewestOrderBean newestOrder;
        /**
         * Four plain int counters with no checks; unset counters read 0, and no total is kept.
         */
        private int unPayCount;
        private int unDeliveryCount;
        private int finishedCount;
        private int afterSaleCount;

        public NewestOrderBean getNewestOrder() {
            return newestOrder;
        }

        public void setNewestOrder(NewestOrderBean newestOrder) {
            this.newestOrder = newestOrder;
        }

        public int getUnPayCount() {
            return unPayCount;
        }

        public void setUnPayCount(int unPayCount) {
            this.unPayCount = unPayCount;
        }

        public int getUnDeliveryCount() {
            return unDeliveryCount;
        }

        public void setUnDeliveryCount(int unDeliveryCount) {
            this.unDeliveryCount = unDeliveryCount;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }

        public void setAfterSaleCount(int afterSaleCount) {
            this.afterSaleCount = afterSaleCount;
        }
    }

    /**
     * Declared beside OrderInfoBean, not inside it, so its full name is
     * WorkBenchBean.NewestOrderBean.
     */
    public static class NewestOrderBean {
        private String orderCode;
        private String displayStatus;
        private String orderDate;
        /**
         * Each ProductsBean carries only a title.
         */
        private List<ProductsBean> products;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getDisplayStatus() {
            return displayStatus;
        }

        public void setDisplayStatus(String displayStatus) {
            this.displayStatus = displayStatus;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }
    }

    /**
     * The smallest leaf of the tree: a single title string.
     */
    public static class ProductsBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Both name and value are strings, so a numeric value needs parsing before it is compared with
     * levelStrength.
     */
    public static class DictAccountLevelStrengthBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
