/*
 * Holds a company's basic information, read by Gson and filled by forms through setters. The
 * licence carries a validity range as two strings plus an Integer long-term flag. That flag stays
 * null when absent rather than reading 0. The three attachments are nested objects, each null when
 * missing.
 */
package com.brimebex.seller.model;

public class CompanyInfoBean {

    private String companyName;
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private String license;
    /**
     * The range ends are text. Comparing them needs parsing first.
     */
    private String licenseValidStart;
    private String licenseValidEnd;
    /**
     * Nullable Integer. Unbox it only after a null check, or NullPointerException follows.
     */
    private Integer licenseLongtermValid;
    private CommonAttachmentBean licenseAttachment;
    /**
     * Separate nested objects. A missing one is null, so check each before reading its path.
     */
    private CommonAttachmentBean consignorAttachment;
    private CommonAttachmentBean custodyAttachment;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicenseValidStart() {
        return licenseValidStart;
    }

    public void setLicenseValidStart(String licenseValidStart) {
        this.licenseValidStart = licenseValidStart;
    }

    public String getLicenseValidEnd() {
        return licenseValidEnd;
    }

    public void setLicenseValidEnd(String licenseValidEnd) {
        this.licenseValidEnd = licenseValidEnd;
    }

    public Integer getLicenseLongtermValid() {
        return licenseLongtermValid;
    }

    public void setLicenseLongtermValid(Integer licenseLongtermValid) {
        this.licenseLongtermValid = licenseLongtermValid;
    }

    public CommonAttachmentBean getLicenseAttachment() {
        return licenseAttachment;
    }

    public void setLicenseAttachment(CommonAttachmentBean licenseAttachment) {
        this.licenseAttachment = licenseAttachment;
    }

    public CommonAttachmentBean getConsignorAttachment() {
        return consignorAttachment;
    }

    public void setConsignorAttachment(CommonAttachmentBean consignorAttachment) {
        this.consignorAttachment = consignorAttachment;
    }

    public CommonAttachmentBean getCustodyAttachment() {
        return custodyAttachment;
    }

    public void setCustodyAttachment(CommonAttachmentBean custodyAttachment) {
        this.custodyAttachment = custodyAttachment;
    }

}
