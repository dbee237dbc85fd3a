package com.brimebex.seller.ui.myservice.create;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.QueryPracticeCityBean;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.List;

/**
 * CreateServiceActivity's callbacks. A save reports through showSubmitResult/showError, a save
 * that also submits for review through onDataLoaded/onFail, and the service type list through
 * setServiceTypes/onFailure.
 */
public interface CreateServiceView {

    void setServiceTypes(List<ServiceTypeBean> serviceTypes);

    void onFailure(String message);

    void showSupplierCheck(CheckSupplierBean bean);

    void showPracticeCities(QueryPracticeCityBean bean);

    /**
     * 保存成功
     */
    void showSubmitResult(BaseCommonBean data);

    void showError(String message);

    /**
     * 提交成功; data is the BaseCommonBean the server answered.
     */
    void onDataLoaded(Object data);

    void onFail(String message);
}
