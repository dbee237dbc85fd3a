/*
 * Holds the single int status of sendBindPhoneAuth's response; it stays 0 unless set.
 */
package com.brimebex.seller.model;

/**
 * 微信登录绑定手机号前发送验证码
 */
public class BindPhoneSendAuthBean {
    private int authStatus;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }
}
