/*
 * Groups the fields read from an identity card by text recognition, plus an attachment for the
 * uploaded image, as a mutable bean with one getter and one setter per field. Values are stored as
 * given, with no parsing or validation.
 */
package com.brimebex.seller.model;

public class OcrIdcardInfoBean {

    private String name;
    private String idNum;
    private String address;
    private String gender;
    /**
     * Kept apart from gender; setting one never updates the other, so callers that need both must
     * set both.
     */
    private String genderValue;
    private String birthday;
    private String nation;
    /**
     * Same pairing as gender and genderValue: independent of nation and never derived from it
     * here.
     */
    private String nationValue;
    /**
     * Held by reference and null until setUploadInfo is called.
     */
    private CommonAttachmentBean uploadInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderValue() {
        return genderValue;
    }

    public void setGenderValue(String genderValue) {
        this.genderValue = genderValue;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationValue() {
        return nationValue;
    }

    public void setNationValue(String nationValue) {
        this.nationValue = nationValue;
    }

    public CommonAttachmentBean getUploadInfo() {
        return uploadInfo;
    }

    public void setUploadInfo(CommonAttachmentBean uploadInfo) {
        this.uploadInfo = uploadInfo;
    }
}
