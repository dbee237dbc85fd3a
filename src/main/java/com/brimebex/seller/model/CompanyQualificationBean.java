/*
 * Holds a company's qualification data: region codes, practice fields and two attachments. All of
 * them have setters so a screen can fill the bean before it is serialized.
 */
package com.brimebex.seller.model;

public class CompanyQualificationBean {

    /**
     * Nullable Integers. Null means not chosen, and Gson's default settings leave null fields out
     * of the JSON it writes.
     */
    private Integer province;
    private Integer city;
    private Integer district;
    /**
     * A String kept next to the three numeric region codes.
     */
    private String pcDistrict;
    private String lawOfficeName;
    private String director;
    private String practiceInstitution;
    private String pcCode;
    /**
     * Nested objects. Gson writes each one's fields, such as its id and file path, inside this
     * bean's JSON.
     */
    private CommonAttachmentBean pcAttachment;
    private CommonAttachmentBean photoAttachment;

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

    public String getPcDistrict() {
        return pcDistrict;
    }

    public void setPcDistrict(String pcDistrict) {
        this.pcDistrict = pcDistrict;
    }

    public String getLawOfficeName() {
        return lawOfficeName;
    }

    public void setLawOfficeName(String lawOfficeName) {
        this.lawOfficeName = lawOfficeName;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getPracticeInstitution() {
        return practiceInstitution;
    }

    public void setPracticeInstitution(String practiceInstitution) {
        this.practiceInstitution = practiceInstitution;
    }

    public String getPcCode() {
        return pcCode;
    }

    public void setPcCode(String pcCode) {
        this.pcCode = pcCode;
    }

    public CommonAttachmentBean getPcAttachment() {
        return pcAttachment;
    }

    public void setPcAttachment(CommonAttachmentBean pcAttachment) {
        this.pcAttachment = pcAttachment;
    }

    public CommonAttachmentBean getPhotoAttachment() {
        return photoAttachment;
    }

    public void setPhotoAttachment(CommonAttachmentBean photoAttachment) {
        this.photoAttachment = photoAttachment;
    }

}
