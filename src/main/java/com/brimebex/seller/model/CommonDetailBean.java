/*
 * Holds one block of detail text for display: a title and content, optional colors and background,
 * and flags for attachment, title and logistics-button display. It stores what it is given and
 * computes nothing. Colors and background are nullable Integers, so null means unset and stays
 * distinct from 0.
 */
package com.brimebex.seller.model;

public class CommonDetailBean {
    private String title;
    private String content;
    private Integer titleColor;
    private Integer contentColor;
    private Integer bg;//背景图

    /**
     * attId reads 0 when never set, so 0 cannot mark a missing attachment apart from a real id of
     * 0.
     */
    private int attId;//附件id
    private boolean isAttachment = false;//是否为附件
    private boolean isShowTitle = true;//是否显示标题
    private boolean isExpress = false;//是否显示物流信息按钮

    public Integer getBg() {
        return bg;
    }

    public void setBg(Integer bg) {
        this.bg = bg;
    }

    /**
     * The boolean accessors follow the bean rule for properties named express, showTitle and
     * attachment, while the fields keep an is prefix, so anything that binds by field name sees
     * different names.
     */
    public boolean isExpress() {
        return isExpress;
    }

    public void setExpress(boolean express) {
        isExpress = express;
    }

    public int getAttId() {
        return attId;
    }

    public void setAttId(int attId) {
        this.attId = attId;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isAttachment() {
        return isAttachment;
    }

    public void setAttachment(boolean attachment) {
        isAttachment = attachment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(Integer titleColor) {
        this.titleColor = titleColor;
    }

    public Integer getContentColor() {
        return contentColor;
    }

    public void setContentColor(Integer contentColor) {
        this.contentColor = contentColor;
    }
}
