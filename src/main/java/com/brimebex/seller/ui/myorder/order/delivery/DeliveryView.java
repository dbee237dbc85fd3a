/*
 * Callbacks through which DeliveryPresenter reports results to the delivery screen: submit results
 * arrive via the inherited DetailCallback methods typed to BaseCommonBean, and the order, courier
 * and address loads use the methods declared here.
 */
package com.brimebex.seller.ui.myorder.order.delivery;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;

public interface DeliveryView extends DetailCallback<BaseCommonBean> {

    void showAddrDetail(AddrDetailBean addrDetail);

    /**
     * 发货信息
     */
    void showOrderExpress(OrderDetailBean orderDetail, ExpressCompanyBean expressCompany);

    /**
     * Called when either step of the order load fails.
     */
    void showError(String message);

    /**
     * Called only when the merchant-address load fails.
     */
    void showAddrError(String message);


}
