/*
 * Carries one read-only sent flag; with no setter it stays false unless filled from outside.
 */
package com.brimebex.seller.model;

public class SendEmailAuthBean {
    private boolean sent;

    public boolean isSent() {
        return sent;
    }
}
