/*
 * Holds a company's verification record as the server returns it. Setters let a form fill it
 * before sending. It joins company, contact and practice fields with two attachments, a status, a
 * remark and a list of position choices. Attachments are nested CommonAttachmentBean objects, so
 * Gson reads them as objects and leaves them null when absent. Every scalar field is a String,
 * including the status and dates, so comparisons and date checks need explicit parsing.
 */
package com.brimebex.seller.model;

import java.util.List;

public class CompanyAuthResultBean {

    private String companyName;
    private String license;
    /**
     * A nested object that stays null when the answer omits it, so check it before reading its
     * file path.
     */
    private CommonAttachmentBean licenseAttachment;
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    /**
     * Same null rule as the licence attachment.
     */
    private CommonAttachmentBean custodyAttachment;
    private String lawOfficeName;
    private String director;
    private String practiceInstitution;
    private String pcDistrict;
    private String pcCode;
    /**
     * Kept as text, exactly as sent. Parse it before comparing dates.
     */
    private String practiceCertificateDate;
    private String position;
    /**
     * A String here, unlike CheckSupplierBean's Integer status, so compare it as text.
     */
    private String status;
    /**
     * Null when the answer omits it, so guard before showing it.
     */
    private String auditRemark;
    /**
     * Null when the answer has no list. Each entry pairs a name with a value, both strings.
     */
    private List<DictPracticePositionBean> dictPracticePosition;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public CommonAttachmentBean getLicenseAttachment() {
        return licenseAttachment;
    }

    public void setLicenseAttachment(CommonAttachmentBean licenseAttachment) {
        this.licenseAttachment = licenseAttachment;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public CommonAttachmentBean getCustodyAttachment() {
        return custodyAttachment;
    }

    public void setCustodyAttachment(CommonAttachmentBean custodyAttachment) {
        this.custodyAttachment = custodyAttachment;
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

    public String getPcDistrict() {
        return pcDistrict;
    }

    public void setPcDistrict(String pcDistrict) {
        this.pcDistrict = pcDistrict;
    }

    public String getPcCode() {
        return pcCode;
    }

    public void setPcCode(String pcCode) {
        this.pcCode = pcCode;
    }

    public String getPracticeCertificateDate() {
        return practiceCertificateDate;
    }

    public void setPracticeCertificateDate(String practiceCertificateDate) {
        this.practiceCertificateDate = practiceCertificateDate;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public List<DictPracticePositionBean> getDictPracticePosition() {
        return dictPracticePosition;
    }

    public void setDictPracticePosition(List<DictPracticePositionBean> dictPracticePosition) {
        this.dictPracticePosition = dictPracticePosition;
    }

    /**
     * Setters let a screen build or change choices locally as well as read them from Gson.
     */
    public static class DictPracticePositionBean {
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
