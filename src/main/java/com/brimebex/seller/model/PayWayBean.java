/*
 * Mutable holder for one payment option's checked flag, int icon value and title; setters store
 * values as given, and nothing links the check flag across instances.
 */
package com.brimebex.seller.model;

public class PayWayBean {
    private boolean check;
    private int icon;
    private String title;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
