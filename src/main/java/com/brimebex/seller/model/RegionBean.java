package com.brimebex.seller.model;

/**
 * 地区对象
 */
public class RegionBean {
}
