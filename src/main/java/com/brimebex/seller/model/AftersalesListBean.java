/*
 * Declares no fields or methods, so it holds no data at all.
 */
package com.brimebex.seller.model;

public class AftersalesListBean {
}
