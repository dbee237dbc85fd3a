/*
 * One row of a list dialog: display text, a value, a checked flag, and int fields for background,
 * icon and text colour. Every field except icon has a setter, so icon stays 0 unless it is set
 * through reflection.
 */
package com.brimebex.seller.model;

public class ListDialogBean {
    /**
     * bg, icon and textColor are plain ints that the class only stores; nothing here says whether
     * they hold resource ids or colour values.
     */
    private int bg;
    private boolean checked;
    private String content;
    private int icon;
    private int textColor;
    private String value;

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
