/*
 * Holds the result of a login: a supplier id, a member id, a token, an expiry in seconds, a
 * supplier status and an agreement page, all stored without checks.
 */
package com.brimebex.seller.model;

public class LoginBean {

    /**
     * A nullable Integer, so a missing supplier id stays null instead of reading as 0.
     */
    private Integer supplierId;
    /** The member's id, a decimal number: the call screens' video uid. */
    private String memberId;
    private String token;
    /**
     * Reads 0 when absent, unlike supplierId, which reads null.
     */
    private int loginExpireSeconds;
    private String supplierStatus;
    private String supplierAgreementPage;

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * memberId is kept as a String; any numeric use needs parsing, which fails on null or
     * non-digit text.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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
