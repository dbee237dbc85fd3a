/*
 * Callbacks the presenter calls on the screen: the sale-status dictionary through ResultCallback,
 * list pages through UpdateCallback, and the unlist outcome through the two operation methods.
 */
package com.brimebex.seller.ui.myservice.manage.onsale;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;

public interface OnSaleView extends ResultCallback<BmcProductSaleStatusBean> ,UpdateCallback<OnSaleListBean> {

    //服务操作相关
    void onOperationSuccess(String s);
    void onOperationError(String s);

}
