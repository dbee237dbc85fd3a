/*
 * A checkable, Serializable city-level area node with its own id, name and parent id, plus a list
 * of child areas that hold only an id and a name.
 */
package com.brimebex.seller.model;

import java.io.Serializable;
import java.util.List;

public class ServiceAreaCityBean implements Serializable {
    private boolean checked;
    private List<ChildsBean> childs;
    private int id;
    private String name;
    private int parentId;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ChildsBean> getChilds() {
        return childs;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Must also be Serializable, or serializing a city whose childs list is non-empty fails with
     * NotSerializableException.
     */
    public static class ChildsBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
