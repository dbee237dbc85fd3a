/*
 * Plain serializable data holder for one VAT special invoice title record: an integer id, the
 * organization's registration details as strings, two attachment objects, and a string status
 * alongside an integer flag. It has no logic, so every getter returns exactly what the matching
 * setter last stored, and fields never set stay at their defaults (null for objects and strings, 0
 * for the two ints).
 */
package com.brimebex.seller.model;

import java.io.Serializable;

public class VatSpecialBean implements Serializable {

    /**
     * Integer key of the invoice title; reads 0 until set, so 0 cannot tell an unset bean from a
     * real id of 0.
     */
    private int invoiceTitleId;
    private String organizationName;
    private String registrationNumber;
    private String registrationAddress;
    private String registrationPhone;
    private String registrationBank;
    private String registrationAccount;
    /**
     * Kept as a raw string with no parsing or format check, so whatever text the caller supplies
     * is stored unchanged.
     */
    private String registrationDate;
    /**
     * Two separate attachment references, each independently nullable; nothing here requires
     * either to be present.
     */
    private CommonAttachmentBean taxpayerApprovalAttachment;
    private CommonAttachmentBean licenseAttachment;
    /**
     * The string status and the integer flag below are stored independently, and the bean does
     * nothing to keep them consistent with each other.
     */
    private String auditStatus;
    private int audited;

    public int getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(int invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    public String getRegistrationPhone() {
        return registrationPhone;
    }

    public void setRegistrationPhone(String registrationPhone) {
        this.registrationPhone = registrationPhone;
    }

    public String getRegistrationBank() {
        return registrationBank;
    }

    public void setRegistrationBank(String registrationBank) {
        this.registrationBank = registrationBank;
    }

    public String getRegistrationAccount() {
        return registrationAccount;
    }

    public void setRegistrationAccount(String registrationAccount) {
        this.registrationAccount = registrationAccount;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public CommonAttachmentBean getTaxpayerApprovalAttachment() {
        return taxpayerApprovalAttachment;
    }

    public void setTaxpayerApprovalAttachment(CommonAttachmentBean taxpayerApprovalAttachment) {
        this.taxpayerApprovalAttachment = taxpayerApprovalAttachment;
    }

    public CommonAttachmentBean getLicenseAttachment() {
        return licenseAttachment;
    }

    public void setLicenseAttachment(CommonAttachmentBean licenseAttachment) {
        this.licenseAttachment = licenseAttachment;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getAudited() {
        return audited;
    }

    public void setAudited(int audited) {
        this.audited = audited;
    }
}
