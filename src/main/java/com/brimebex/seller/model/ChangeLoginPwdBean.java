/*
 * Plain data holder for a mobile number string and a sent flag, each read and written through its
 * own getter and setter.
 */
package com.brimebex.seller.model;

public class ChangeLoginPwdBean {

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
