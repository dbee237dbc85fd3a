/*
 * Wraps one nullable Integer city code that stays null until setCity is called.
 */
package com.brimebex.seller.model;

public class QueryPracticeCityBean {

    private Integer city;

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }
}
