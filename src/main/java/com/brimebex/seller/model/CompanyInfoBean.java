package com.brimebex.seller.model;

public class CompanyInfoBean {

    private String companyName;
    private String contactName;
    private String contactMobile;
    private String contactEmail;
    private String license;
    private String licenseValidStart;
    private String licenseValidEnd;
    private Integer licenseLongtermValid;
    private LicenseAttachmentBean licenseAttachment;
    private ConsignorAttachmentBean consignorAttachment;
    private CustodyAttachmentBean custodyAttachment;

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

    public LicenseAttachmentBean getLicenseAttachment() {
        return licenseAttachment;
    }

    public void setLicenseAttachment(LicenseAttachmentBean licenseAttachment) {
        this.licenseAttachment = licenseAttachment;
    }

    public ConsignorAttachmentBean getConsignorAttachment() {
        return consignorAttachment;
    }

    public void setConsignorAttachment(ConsignorAttachmentBean consignorAttachment) {
        this.consignorAttachment = consignorAttachment;
    }

    public CustodyAttachmentBean getCustodyAttachment() {
        return custodyAttachment;
    }

    public void setCustodyAttachment(CustodyAttachmentBean custodyAttachment) {
        this.custodyAttachment = custodyAttachment;
    }

    public static class LicenseAttachmentBean {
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

    public static class ConsignorAttachmentBean {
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

    public static class CustodyAttachmentBean {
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
