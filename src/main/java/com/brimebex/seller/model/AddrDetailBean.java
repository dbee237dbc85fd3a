/*
 * Holds one supplier address as Gson reads it. Province, city and district are nullable Integers,
 * so a missing part stays null instead of becoming 0. isDefault is a plain int that reads 0 when
 * absent. The address comes both as region codes and as display strings.
 */
package com.brimebex.seller.model;

public class AddrDetailBean {
    private String address;
    private Integer city;
    private String detailAddress;
    private Integer district;
    private String districtStr;
    private int isDefault;
    private String name;
    private String phone;
    private Integer province;
    /**
     * Nullable. Unboxing a missing id to int without a check throws NullPointerException.
     */
    private Integer supplierAddressId;
    private String tel;
    private String telArea;
    private String telExt;

    public String getAddress() {
        return address;
    }

    public Integer getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Integer getDistrict() {
        return district;
    }

    public String getDistrictStr() {
        return districtStr;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getSupplierAddressId() {
        return supplierAddressId;
    }

    public String getTel() {
        return tel;
    }

    public String getTelArea() {
        return telArea;
    }

    public String getTelExt() {
        return telExt;
    }
}
