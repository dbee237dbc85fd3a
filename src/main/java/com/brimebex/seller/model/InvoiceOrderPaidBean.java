/*
 * Wraps a single int paid value, which reads 0 when never set.
 */
package com.brimebex.seller.model;

public class InvoiceOrderPaidBean {

    private int paid;

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }
}
