package com.brimebex.seller.model;

public class InvoiceApplyBean {
    private String code;
    private String invoiceFeeType;

    public void setCode(String code) {
        this.code = code;
    }

    public void setInvoiceFeeType(String invoiceFeeType) {
        this.invoiceFeeType = invoiceFeeType;
    }
}
