package com.brimebex.seller.model;

public class SettingBodyMenuBean {
    private String detail;
    private String title;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
