/*
 * Holds a lawyer's qualification data. This is province, city and district as numbers, a district
 * text, the practice institution and its lawyer field, the certificate code, and two attachments
 * of the shared CommonAttachmentBean type. Every field is mutable through a setter, and none of
 * the setters checks its input.
 */
package com.brimebex.seller.model;

public class LawyerQualificationBean {

    /**
     * A boxed Integer rather than an int, so province, city and district can be null to mean
     * unset. Unboxing a null one into an int throws NullPointerException.
     */
    private Integer province;
    private Integer city;
    private Integer district;
    /**
     * A text form held alongside the numeric district; the class does not keep the two consistent.
     */
    private String pcDistrict;
    private String practiceInstitutionLawyer;
    private String practiceInstitution;
    private String pcCode;
    /**
     * Separate from photoAttachment, and either one can be null.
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

    public String getPracticeInstitutionLawyer() {
        return practiceInstitutionLawyer;
    }

    public void setPracticeInstitutionLawyer(String practiceInstitutionLawyer) {
        this.practiceInstitutionLawyer = practiceInstitutionLawyer;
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
