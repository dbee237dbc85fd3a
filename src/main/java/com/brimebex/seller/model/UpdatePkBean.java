/*
 * A mutable holder for a single pk string, with a plain getter and setter.
 */
package com.brimebex.seller.model;

public class UpdatePkBean {

    private String pk;

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
