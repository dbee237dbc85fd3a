/*
 * Groups the files of one case into five named lists, each holding FileBean entries with an upload
 * date, a stored name, a path and an original name. It only stores what it is given: a list that
 * was never set is null, not empty, and nothing here sorts or dedupes entries.
 */
package com.brimebex.seller.model;

import java.util.List;

public class MaterialOverviewDetailBean {

    private int caseId;
    private List<FileBean> agent;
    private List<FileBean> charge;
    private List<FileBean> other;
    private List<FileBean> plaintiff;
    private List<FileBean> defendant;

    /**
     * Setters store the list reference and getters return it, so changes a caller makes to a
     * returned list show up in this bean.
     */
    public List<FileBean> getDefendant() {
        return defendant;
    }

    public void setDefendant(List<FileBean> defendant) {
        this.defendant = defendant;
    }

    public List<FileBean> getAgent() {
        return agent;
    }

    public void setAgent(List<FileBean> agent) {
        this.agent = agent;
    }

    public List<FileBean> getCharge() {
        return charge;
    }

    public void setCharge(List<FileBean> charge) {
        this.charge = charge;
    }

    public List<FileBean> getOther() {
        return other;
    }

    public void setOther(List<FileBean> other) {
        this.other = other;
    }

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public List<FileBean> getPlaintiff() {
        return plaintiff;
    }

    public void setPlaintiff(List<FileBean> plaintiff) {
        this.plaintiff = plaintiff;
    }

    /**
     * filename and oriFilename are two separate names for one file, and nothing here keeps them
     * related.
     */
    public static class FileBean {

        /**
         * uploadDate is plain text; its format is whatever was stored.
         */
        private String uploadDate;
        private String filename;
        private String filePath;
        private String oriFilename;

        public String getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilePath() {
            return filePath;
        }

        /**
         * A null or empty filePath, if passed to LoadFileModel.loadPdfFile, sends no request.
         */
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
