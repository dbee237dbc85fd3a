/*
 * A read-only flowId string with a valid flag that defaults to false.
 */
package com.brimebex.seller.model;

public class VerifyWithdrawBean {
    private String flowId;
    private boolean valid;

    public String getFlowId() {
        return flowId;
    }

    public boolean isValid() {
        return valid;
    }
}
