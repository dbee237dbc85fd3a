/*
 * A read-only carrier of one flowId string, which is null until filled.
 */
package com.brimebex.seller.model;

public class VerifyChangePwdBean {
    private String flowId;

    public String getFlowId() {
        return flowId;
    }
}
