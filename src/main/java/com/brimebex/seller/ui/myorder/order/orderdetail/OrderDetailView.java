package com.brimebex.seller.ui.myorder.order.orderdetail;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;

/**
 * Describe:订单详情
 *
 */

public interface OrderDetailView extends ResultCallback<OrderDetailBean>,DetailCallback<ExpressCompanyBean> {

}
