package com.brimebex.seller.model;

public class SetPwdBean {

    /**
     * supplierId is an Integer and can be null, while loginExpireSeconds is an int that reads 0
     * when unset, so a zero expiry cannot be told from a missing one.
     */
    private Integer supplierId;
    /** The member's id, kept with the session in UserInfoStore for the call screens. */
    private String memberId;
    private String token;
    private int loginExpireSeconds;

    private String supplierStatus;
    private String supplierAgreementPage;

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLoginExpireSeconds() {
        return loginExpireSeconds;
    }

    public void setLoginExpireSeconds(int loginExpireSeconds) {
        this.loginExpireSeconds = loginExpireSeconds;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    public void setSupplierStatus(String supplierStatus) {
        this.supplierStatus = supplierStatus;
    }

    public String getSupplierAgreementPage() {
        return supplierAgreementPage;
    }

    public void setSupplierAgreementPage(String supplierAgreementPage) {
        this.supplierAgreementPage = supplierAgreementPage;
    }
}
