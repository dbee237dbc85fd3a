/*
 * Callbacks the presenter reports to. showExpressCompanies carries the order detail together with
 * the company list, address results have their own success and error pair, and submission outcomes
 * arrive through DetailCallback's onLoaded and onFail.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;

public interface DeliveryAgainView extends DetailCallback<BaseCommonBean> {

    void showError(String message);

    void showAddressDetail(AddrDetailBean addrDetail);

    void showAddressError(String message);

    void showExpressCompanies(OrderDetailBean orderDetailBean, ExpressCompanyBean expressCompanyBean);
}
