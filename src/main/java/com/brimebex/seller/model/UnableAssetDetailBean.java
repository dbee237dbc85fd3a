/*
 * A read-only set of four strings: creation date, fee, serial code and type name. The fee stays
 * text, so parse it before any arithmetic.
 */
package com.brimebex.seller.model;

public class UnableAssetDetailBean {
    private String createDate;
    private String fee;
    private String serialCode;
    private String typeName;

    public String getCreateDate() {
        return createDate;
    }

    public String getFee() {
        return fee;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
