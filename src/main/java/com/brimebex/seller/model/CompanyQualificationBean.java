package com.brimebex.seller.model;

public class CompanyQualificationBean {

    private Integer province;
    private Integer city;
    private Integer district;
    private String pcDistrict;
    private String lawOfficeName;
    private String director;
    private String practiceInstitution;
    private String pcCode;
    private PcAttachmentBean pcAttachment;
    private PhotoAttachmentBean photoAttachment;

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

    public PcAttachmentBean getPcAttachment() {
        return pcAttachment;
    }

    public void setPcAttachment(PcAttachmentBean pcAttachment) {
        this.pcAttachment = pcAttachment;
    }

    public PhotoAttachmentBean getPhotoAttachment() {
        return photoAttachment;
    }

    public void setPhotoAttachment(PhotoAttachmentBean photoAttachment) {
        this.photoAttachment = photoAttachment;
    }

    public static class PcAttachmentBean {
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

    public static class PhotoAttachmentBean {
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
