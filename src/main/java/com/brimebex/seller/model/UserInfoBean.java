/*
 * A read-only user profile: birthday, introduction, mobile, nickname, qq and wechat as strings,
 * and sex as an int; none of them can be set here.
 */
package com.brimebex.seller.model;

public class UserInfoBean {
    private String birthday;
    private String introduction;
    private String mobile;
    private String nickname;
    private String qq;
    /**
     * An int code; when unset it reads 0, so 0 cannot be told apart from a missing value.
     */
    private int sex;
    private String wechat;

    public String getBirthday() {
        return birthday;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQq() {
        return qq;
    }

    public int getSex() {
        return sex;
    }

    public String getWechat() {
        return wechat;
    }
}
