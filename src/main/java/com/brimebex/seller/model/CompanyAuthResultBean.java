package com.brimebex.seller.model;

import java.util.List;

public class CompanyAuthResultBean {

    private String companyName;
    private String license;
    private LicenseAttachmentBean licenseAttachment;
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private CustodyAttachmentBean custodyAttachment;
    private String lawOfficeName;
    private String director;
    private String practiceInstitution;
    private String pcDistrict;
    private String pcCode;
    private String practiceCertificateDate;
    private String position;
    private String status;
    private String auditRemark;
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

    public LicenseAttachmentBean getLicenseAttachment() {
        return licenseAttachment;
    }

    public void setLicenseAttachment(LicenseAttachmentBean licenseAttachment) {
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

    public CustodyAttachmentBean getCustodyAttachment() {
        return custodyAttachment;
    }

    public void setCustodyAttachment(CustodyAttachmentBean custodyAttachment) {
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

    public static class LicenseAttachmentBean {
        private String oriFilename;
        private String filePath;

        public String getOriFilename() {
            return oriFilename;
        }

        public void setOriFilename(String oriFilename) {
            this.oriFilename = oriFilename;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class CustodyAttachmentBean {
        private String oriFilename;
        private String filePath;

        public String getOriFilename() {
            return oriFilename;
        }

        public void setOriFilename(String oriFilename) {
            this.oriFilename = oriFilename;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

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
