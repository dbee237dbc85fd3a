package com.brimebex.seller.ui.myorder.aftersales;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OrderListBean;

/**
 * 售后列表View
 */

public interface AftersalesView extends UpdateCallback<OrderListBean> {
}
