/*
 * Empty payload type that SellerApi uses for calls reading no response data.
 */
package com.brimebex.seller.model;

public class BaseCommonBean {
}
