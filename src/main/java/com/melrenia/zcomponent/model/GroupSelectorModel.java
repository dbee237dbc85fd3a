package com.melrenia.zcomponent.model;

/**
 * One item of the group selector: its title and whether it is checked.
 */
public class GroupSelectorModel {
    private String title;
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
