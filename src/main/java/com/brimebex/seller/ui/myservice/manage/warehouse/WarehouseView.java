/*
 * Callbacks that WarehousePresenter drives: three dictionary results, action success or error, and
 * one shared error for the dictionary loads. The onUpdate, onAdd and onWarning calls come from
 * UpdateCallback.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.OnWareHouseBean;
import com.brimebex.seller.model.datadictionary.BmcOnWaitAuditStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductStatus;

public interface WarehouseView extends UpdateCallback<OnWareHouseBean> {

    void showAuditStatus(BmcOnWaitAuditStatusBean bmcProductAuditStatusBean);

    void showSaleStatus(BmcProductSaleStatusBean bmcProductSaleStatusBean);

    void showProductStatus(BmcProductStatus bmcProductStatus);

    void showSuccess(String msg);

    void showError(String error);

    void showStatusError(String error);
}
