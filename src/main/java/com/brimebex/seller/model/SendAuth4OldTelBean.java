/*
 * Holds a single read-only sent flag, which stays false unless something fills it from outside.
 */
package com.brimebex.seller.model;

public class SendAuth4OldTelBean {
    private boolean sent;

    public boolean isSent() {
        return sent;
    }
}
