/*
 * Callbacks for the change-price screen: the detail load reports through ResultCallback, and the
 * price change through DetailCallback.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;

public interface ChangePriceView extends ResultCallback<OrderDetailBean>,DetailCallback<BaseCommonBean> {
}
