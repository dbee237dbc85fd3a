/*
 * Holds three asset amounts as Strings, unchanged from what was set, so any sum or comparison
 * needs parsing by the caller.
 */
package com.brimebex.seller.model;

public class MyAssetBean {

    /**
     * Each field is null until set.
     */
    private String recodeAsset;
    private String unrecodeAsset;
    private String freezeAsset;

    public String getRecodeAsset() {
        return recodeAsset;
    }

    public void setRecodeAsset(String recodeAsset) {
        this.recodeAsset = recodeAsset;
    }

    public String getUnrecodeAsset() {
        return unrecodeAsset;
    }

    public void setUnrecodeAsset(String unrecodeAsset) {
        this.unrecodeAsset = unrecodeAsset;
    }

    public String getFreezeAsset() {
        return freezeAsset;
    }

    public void setFreezeAsset(String freezeAsset) {
        this.freezeAsset = freezeAsset;
    }
}
