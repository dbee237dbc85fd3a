package com.brimebex.seller.model;

import java.io.Serializable;

public class UpLoadResultBean implements Serializable {
    private String filename;
    private String oriFilename;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setOriFilename(String oriFilename) {
        this.oriFilename = oriFilename;
    }

    /** The signed text of the bean, as the server reads the sent fields. */
    @Override
    public String toString() {
        return "{filename=" + filename + ", oriFilename=" + oriFilename + "}";
    }
}
