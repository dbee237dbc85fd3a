package com.brimebex.seller.ui.myorder.aftersales;

/**
 * 售后View
 */

public interface AftersalesActivityView {
}
