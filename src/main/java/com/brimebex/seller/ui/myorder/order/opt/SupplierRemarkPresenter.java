/*
 * Submits a supplier's remark for an order and reports the outcome to a SupplierRemarkView.
 * submitRemark puts the order code and remark into a map, passes it through buildSignedParams and
 * registers the subscription with addDisposable. Success passes the response bean to onLoaded, and
 * failure passes the exception message to onFail.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class SupplierRemarkPresenter extends BaseApiRequest {

    private SupplierRemarkView view;

    public SupplierRemarkPresenter(@NonNull SupplierRemarkView view) {
        // Rejects a null view at construction, so the callbacks can use it directly.
        this.view = Preconditions.checkNotNull(view);
    }

    public void submitRemark(String orderCode,String supplierRemark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("supplierRemark", supplierRemark);
        addDisposable(Http.getMessageApi()
                .updateSupplierRemark(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
