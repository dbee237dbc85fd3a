/*
 * Holds a single read-only flowId string, the same shape as VerifyChangePwdBean.
 */
package com.brimebex.seller.model;

public class VerifyChangeTelBean {
    private String flowId;

    public String getFlowId() {
        return flowId;
    }
}
