/*
 * A two-level category tree: a top category with an id and name over a list of ChildsBeanXXX
 * subcategories, each with only an id and a name.
 */
package com.brimebex.seller.model;

import java.util.List;

public class ServiceTypeBean {

    private int categoryId;
    private String name;
    /**
     * A null list stays null; no empty default is created.
     */
    private List<ChildsBeanXXX> childs;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ChildsBeanXXX> getChilds() {
        return childs;
    }

    public void setChilds(List<ChildsBeanXXX> childs) {
        this.childs = childs;
    }

    /**
     * The leaf level has no childs list, so this type never goes deeper than two levels.
     */
    public static class ChildsBeanXXX {
        private int categoryId;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
