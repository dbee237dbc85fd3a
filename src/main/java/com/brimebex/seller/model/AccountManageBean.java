/*
 * Read-only holder that Gson fills by field name from the account settings answer. The two bind
 * states come as ints, not booleans, so callers compare numbers.
 */
package com.brimebex.seller.model;

public class AccountManageBean {
    private String bindEmail;
    private String bindMobile;
    private int bindTradePassword;
    private int bindWechat;
    private String passwordStrengthDisplay;
    private String wechatNickName;

    public String getBindEmail() {
        return bindEmail;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public int getBindTradePassword() {
        return bindTradePassword;
    }

    public int getBindWechat() {
        return bindWechat;
    }

    public String getPasswordStrengthDisplay() {
        return passwordStrengthDisplay;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }
}
