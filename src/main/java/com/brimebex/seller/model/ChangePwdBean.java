/*
 * Payload of SellerApi's sendChangePwdAuthCode: a mobile string and a sent flag, which stays false
 * unless set.
 */
package com.brimebex.seller.model;

/**
 * 修改密码
 */
public class ChangePwdBean {

    private String mobile;
    private boolean sent;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }
}
