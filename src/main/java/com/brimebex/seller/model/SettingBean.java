/*
 * A read-only pair of a portrait attachment and a supplier name, with no setters to fill them.
 */
package com.brimebex.seller.model;

public class SettingBean {
    private CommonAttachmentBean portrait;
    private String supplierName;

    public CommonAttachmentBean getPortrait() {
        return portrait;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
