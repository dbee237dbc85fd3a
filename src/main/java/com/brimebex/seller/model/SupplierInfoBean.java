/*
 * A mutable supplier profile: a name, a location given as province, city and district ids plus
 * location texts, manager contact handles, a description and a portrait attachment. Its getters
 * and setters pass values through without checks.
 */
package com.brimebex.seller.model;

public class SupplierInfoBean {

    private String name;
    /**
     * Boxed Integer, so an unset value stays null rather than 0. Unboxing null into an int throws
     * NullPointerException, and comparing two Integers with == compares references, not values.
     */
    private Integer province;
    private Integer city;
    private Integer district;
    /**
     * locationName and address are free text kept beside the numeric ids; nothing here keeps them
     * in step with province, city or district.
     */
    private String locationName;
    private String address;
    private String managerName;
    private String managerQq;
    private String managerWechat;
    private String description;
    /**
     * The same CommonAttachmentBean type that SettingBean and the ServiceDetailBean covers use.
     */
    private CommonAttachmentBean portrait;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getDistrict() {
        return district;
    }

    public void setDistrict(Integer district) {
        this.district = district;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerQq() {
        return managerQq;
    }

    public void setManagerQq(String managerQq) {
        this.managerQq = managerQq;
    }

    public String getManagerWechat() {
        return managerWechat;
    }

    public void setManagerWechat(String managerWechat) {
        this.managerWechat = managerWechat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CommonAttachmentBean getPortrait() {
        return portrait;
    }

    public void setPortrait(CommonAttachmentBean portrait) {
        this.portrait = portrait;
    }

}
