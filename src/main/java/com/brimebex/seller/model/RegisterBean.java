/*
 * Read-only pair of a flowId string and a sent flag, which stay null and false unless set
 * reflectively.
 */
package com.brimebex.seller.model;

public class RegisterBean {
    private String flowId;
    private boolean sent;

    public String getFlowId() {
        return flowId;
    }

    public boolean isSent() {
        return sent;
    }
}
