/*
 * Collects file info and product info for a message body through setters only. No getters exist on
 * the class or its nested types, so values put in can only be read back through reflection.
 */
package com.brimebex.seller.model;

public class IMContentBean {
    private FileInfoBean fileInfo;
    private ProductInfoBean productInfo;

    public void setFileInfo(FileInfoBean fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public static class FileInfoBean {
        /**
         * Held as an int, so a size above Integer.MAX_VALUE cannot be stored.
         */
        private int size;

        public void setSize(int size) {
            this.size = size;
        }
    }

    public static class ProductInfoBean {
        private String applicableScene;
        private String coverUrl;
        /**
         * An int here, while GroupServiceBean.ListBean keeps interview as a String; price and
         * saleNum stay strings.
         */
        private int interview;
        private String price;
        private String productCode;
        private String saleNum;
        private String title;

        public void setApplicableScene(String applicableScene) {
            this.applicableScene = applicableScene;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setInterview(int interview) {
            this.interview = interview;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
