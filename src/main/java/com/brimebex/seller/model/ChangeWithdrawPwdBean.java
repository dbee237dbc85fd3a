/*
 * Same single field as BcSmsBean, but a separate type for its own answer.
 */
package com.brimebex.seller.model;

public class ChangeWithdrawPwdBean {
    private String targetMobile;

    public String getTargetMobile() {
        return targetMobile;
    }
}
