/*
 * Empty view contract that OrderListActivity implements and OrderListActivityPresenter stores.
 */
package com.brimebex.seller.ui.myorder.order;

public interface OrderListActivityView {

}
