/*
 * Callback contract through which EditServicePresenter reports results: service-type lists and
 * update outcomes arrive through the two inherited callbacks, while submit, detail and
 * supplier-check results use the methods declared here.
 */
package com.brimebex.seller.ui.myservice.edit;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.ServiceDetailBean;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.List;

/**
 * 编辑、提交服务
 */

public interface EditServiceView extends ResultCallback<List<ServiceTypeBean>>, DetailCallback<BaseCommonBean> {

    /**
     * Called only after a successful submit request.
     */
    void showSubmitSuccess(BaseCommonBean resultBean);

    void showSubmitError(String msg);

    void showServiceDetail(ServiceDetailBean detailBean);

    /**
     * Receives just the exception's message, never the exception itself.
     */
    void showDetailError(String msg);

    void showSupplierCheck(CheckSupplierBean bean);
}
