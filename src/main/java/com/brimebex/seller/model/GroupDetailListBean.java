/*
 * Holds a name and its content text as a mutable pair; both stay null until they are set.
 */
package com.brimebex.seller.model;

public class GroupDetailListBean {
    private String content;
    private String name;

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
