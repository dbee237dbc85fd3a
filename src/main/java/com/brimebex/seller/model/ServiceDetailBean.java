/*
 * Mutable holder for one service's full details: title, category id and name, price and market
 * price as text, and several numeric settings as ints. It also keeps regions as lists of city ids,
 * a list of group ids, and two attachment lists for covers and carousel images. Every field has a
 * plain getter and setter with no checks, so any value passes straight through, including null
 * lists.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ServiceDetailBean {

    private String title;
    private int categoryId;
    private String category;
    /**
     * Prices stay as strings, so nothing is rounded here; any arithmetic needs parsing by the
     * caller.
     */
    private String price;
    private String marketPrice;
    /**
     * An int here, while SelectServiceBean.ListBean keeps interview as a String, so copying
     * between the two needs conversion.
     */
    private int interview;
    private String shareDescribe;
    private String applicableScene;
    /**
     * allCity, needDoc and needLogistics are plain ints rather than booleans, so any value is
     * stored as given, not just 0 or 1.
     */
    private int allCity;
    /**
     * Each RegionListBean only wraps a list of city ids; a null regionList and an empty one stay
     * distinct.
     */
    private List<RegionListBean> regionList;
    /**
     * Boxed Integers: elements can be null, and unboxing a null element to int throws
     * NullPointerException.
     */
    private List<Integer> groupIds;
    private int needDoc;
    private int needLogistics;
    /**
     * Covers reuse CommonAttachmentBean, while carousels use the nested CarouselsBean with its
     * filename, filePath and oriFilename strings.
     */
    private List<CommonAttachmentBean> covers;
    private List<CarouselsBean> carousels;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getInterview() {
        return interview;
    }

    public void setInterview(int interview) {
        this.interview = interview;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getApplicableScene() {
        return applicableScene;
    }

    public void setApplicableScene(String applicableScene) {
        this.applicableScene = applicableScene;
    }

    public int getAllCity() {
        return allCity;
    }

    public void setAllCity(int allCity) {
        this.allCity = allCity;
    }

    public List<RegionListBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionListBean> regionList) {
        this.regionList = regionList;
    }

    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    public int getNeedDoc() {
        return needDoc;
    }

    public void setNeedDoc(int needDoc) {
        this.needDoc = needDoc;
    }

    public int getNeedLogistics() {
        return needLogistics;
    }

    public void setNeedLogistics(int needLogistics) {
        this.needLogistics = needLogistics;
    }

    public List<CommonAttachmentBean> getCovers() {
        return covers;
    }

    public void setCovers(List<CommonAttachmentBean> covers) {
        this.covers = covers;
    }

    public List<CarouselsBean> getCarousels() {
        return carousels;
    }

    public void setCarousels(List<CarouselsBean> carousels) {
        this.carousels = carousels;
    }

    /**
     * Holds only the city id list of one region entry.
     */
    public static class RegionListBean {
        private List<Integer> cityIdList;

        public List<Integer> getCityIdList() {
            return cityIdList;
        }

        public void setCityIdList(List<Integer> cityIdList) {
            this.cityIdList = cityIdList;
        }
    }

    /**
     * Keeps three unchecked name and path strings for each carousel image.
     */
    public static class CarouselsBean {
        private String filename;
        private String filePath;
        private String oriFilename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getOriFilename() {
            return oriFilename;
        }

        public void setOriFilename(String oriFilename) {
            this.oriFilename = oriFilename;
        }
    }
}
