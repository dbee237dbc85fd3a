/*
 * Holds a picture file's name, path, original name and a loacFile flag in a plain mutable bean
 * whose getters and setters store and return values without checks or copying.
 */
package com.brimebex.seller.model;

public class LoadPicFileBean {
    private String filename;
    private String filepath;
    /**
     * Defaults to false until setLoacFile is called; no other member reads or changes it.
     */
    private boolean loacFile;
    private String oriFilename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isLoacFile() {
        return loacFile;
    }

    public void setLoacFile(boolean loacFile) {
        this.loacFile = loacFile;
    }

    public String getOriFilename() {
        return oriFilename;
    }

    public void setOriFilename(String oriFilename) {
        this.oriFilename = oriFilename;
    }
}
