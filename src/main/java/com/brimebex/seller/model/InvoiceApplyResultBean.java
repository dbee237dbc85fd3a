/*
 * Holds a single invoice code string, exposed through a getter only.
 */
package com.brimebex.seller.model;

public class InvoiceApplyResultBean {
    private String invoiceCode;

    public String getInvoiceCode() {
        return invoiceCode;
    }
}
