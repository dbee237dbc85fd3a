/*
 * Carries one file as a pair of strings, its original file name and the path to fetch it from,
 * both settable and readable.
 */
package com.brimebex.seller.model;

public class EntrustmentLetterUrlBean {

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
