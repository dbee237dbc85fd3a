package com.brimebex.seller.model;

/**
 * 搜索记录
 */
public class SearchHistoryBean {
}
