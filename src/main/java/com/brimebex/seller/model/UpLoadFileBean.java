/*
 * A mutable pair of file names, oriName and fileName; they are spelled differently from
 * UpLoadResultBean's filename and oriFilename.
 */
package com.brimebex.seller.model;

public class UpLoadFileBean {

    private String oriName;
    private String fileName;

    public String getOriName() {
        return oriName;
    }

    public void setOriName(String oriName) {
        this.oriName = oriName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
