/*
 * A mutable menu row: detail and title texts plus an int pic.
 */
package com.brimebex.seller.model;

public class SettingBodyMenuBean {
    private String detail;
    private String title;
    /**
     * An int rather than a path or URL; it stays 0 until setPic is called.
     */
    private int pic;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
