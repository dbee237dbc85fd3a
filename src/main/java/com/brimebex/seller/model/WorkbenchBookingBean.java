/*
 * Read-only holder of a code, a description and a name; nothing here sets them, so each getter
 * returns null until the fields are filled.
 */
package com.brimebex.seller.model;

public class WorkbenchBookingBean {
    private String code;
    private String description;
    private String name;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
