package com.brimebex.seller.model;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class ShopDesignBean {
}
