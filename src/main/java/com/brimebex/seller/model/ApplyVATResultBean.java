/*
 * Gson target for the VAT application answer. The logistics fee arrives as text, so any arithmetic
 * needs parsing first.
 */
package com.brimebex.seller.model;

public class ApplyVATResultBean {
    private String invoiceCode;
    private String invoiceSpecialLogisticsFee;
    private String invoiceTypeName;

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceSpecialLogisticsFee() {
        return invoiceSpecialLogisticsFee;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }
}
