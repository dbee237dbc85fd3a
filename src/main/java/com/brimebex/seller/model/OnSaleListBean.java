/*
 * Holds one page of on-sale products: a last-page flag and the product rows as ListBean objects.
 * Each row pairs product data with two mutable flags, checked and visibility, that start false and
 * change only through their setters. Lists are stored and returned by reference, so edits to a
 * returned list change this bean.
 */
package com.brimebex.seller.model;

import java.util.List;

public class OnSaleListBean {

    private boolean isLastPage;
    private List<ListBean> list;

    /**
     * The getter is named isIsLastPage because the field already starts with is, so bean tools
     * report the property as isLastPage.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int productId;
        private String productCode;
        private String title;
        /**
         * The price is kept as text, so any arithmetic needs parsing first and fails on null or
         * non-numeric values.
         */
        private String price;
        private String interview;
        private boolean checked;
        private boolean visibility;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getInterview() {
            return interview;
        }

        public void setInterview(String interview) {
            this.interview = interview;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }
    }
}
