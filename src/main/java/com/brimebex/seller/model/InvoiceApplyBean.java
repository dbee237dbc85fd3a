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

    /** The signed text of the bean, as the server reads the sent fields. */
    @Override
    public String toString() {
        return "{code=" + code + ", invoiceFeeType=" + invoiceFeeType + "}";
    }
}
