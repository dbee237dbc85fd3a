/*
 * The top of a two-level area tree: a province id and name over a list of ServiceAreaCityBean
 * cities, which in turn hold their own child areas. Every level is Serializable, so the whole tree
 * can be serialized at once.
 */
package com.brimebex.seller.model;

import java.io.Serializable;
import java.util.List;

public class ServiceAreaProvinceBean implements Serializable {

    private int id;
    private String name;
    private List<ServiceAreaCityBean> childs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ServiceAreaCityBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ServiceAreaCityBean> childs) {
        this.childs = childs;
    }
}
