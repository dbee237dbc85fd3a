/*
 * Represents one page of groups: a last-page flag and the list of groups on that page. Each group
 * carries read-only values (id, name, default marker, product count) plus checked and visibility
 * flags that can also be set. This lets selection state change locally without touching the other
 * fields.
 */
package com.brimebex.seller.model;

import java.util.List;

public class GroupListBean {
    /**
     * The getter is named isIsLastPage because the is prefix was added to a field name that
     * already starts with is.
     */
    private boolean isLastPage;
    private List<ListBean> list;

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private boolean checked;
        private int groupId;
        /**
         * An int rather than a boolean; nothing in this class maps its values.
         */
        private int isDefault;
        private String name;
        private int productAmount;
        private boolean visibility;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public int getProductAmount() {
            return productAmount;
        }

        public boolean isVisibility() {
            return visibility;
        }

        public void setVisibility(boolean visibility) {
            this.visibility = visibility;
        }
    }
}
