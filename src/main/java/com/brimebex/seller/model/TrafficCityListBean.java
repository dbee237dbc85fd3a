package com.brimebex.seller.model;

public class TrafficCityListBean {

    public String name;
    /**
     * value is an int, so an unset value reads as 0.
     */
    public int value;
}
