/*
 * A mutable group entry with an id, a name and a default marker. The marker is an int, so any
 * value is stored as given and nothing here limits it to two states.
 */
package com.brimebex.seller.model;

public class ItemGroupBean {

    private int groupId;
    private String name;
    private int isDefault;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
