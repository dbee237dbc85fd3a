/*
 * Joins the callbacks that SearchServiceActivity receives: a ResultCallback typed to the
 * sale-status dictionary and an UpdateCallback typed to on-sale list pages. It adds the two
 * outcomes of a sale-status change on top.
 */
package com.brimebex.seller.ui.myservice.search;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;

public interface SearchServiceView extends ResultCallback<BmcProductSaleStatusBean>, UpdateCallback<OnSaleListBean> {
    void onUpdateSuccess(String message);
    void onUpdateFailed(String message);
}
