/*
 * Holds only the targetMobile field from its answer.
 */
package com.brimebex.seller.model;

public class BcSmsBean {
    private String targetMobile;

    public String getTargetMobile() {
        return targetMobile;
    }
}
