/*
 * A Serializable, read-only login result: auth and login status codes, an openId, a supplierId, a
 * memberId, a supplierStatus string and a token.
 */
package com.brimebex.seller.model;

import java.io.Serializable;

public class WechatLoginBean implements Serializable {
    private int authStatus;
    private int loginStatus;
    private String openId;
    /**
     * Boxed Integer, so a missing supplier id is null rather than 0; unboxing it to int throws
     * NullPointerException.
     */
    private Integer supplierId;
    /** The member's id, kept with the session in UserInfoStore for the call screens. */
    private String memberId;
    private String supplierStatus;
    private String token;

    public int getAuthStatus() {
        return authStatus;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getOpenId() {
        return openId;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getSupplierStatus() {
        return supplierStatus;
    }

    public String getToken() {
        return token;
    }
}
