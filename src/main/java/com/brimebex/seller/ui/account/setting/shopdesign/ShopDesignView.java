/*
 * Empty interface that ShopDesignPresenter takes as its view.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

public interface ShopDesignView {
}
