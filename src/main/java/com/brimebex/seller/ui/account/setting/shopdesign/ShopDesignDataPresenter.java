/*
 * Sends three network requests for the shop design screen and routes each outcome to a different
 * pair of ShopDesignDataView callbacks. Service-area provinces go to showServiceAreas or
 * showError, supplier info to onSuccess or onFailure, and the save result to onLoaded or onFail.
 * Each request signs its parameters with buildSignedParams, runs through IoSchedulerTransformer,
 * and hands its subscription to addDisposable. The three methods share only the view and can be
 * called in any order.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.SupplierInfoBean;

import java.util.HashMap;
import java.util.List;

public class ShopDesignDataPresenter extends BaseApiRequest {
    /**
     * Receives every result. It is checked for null at construction, so the callbacks below use it
     * without a check.
     */
    private ShopDesignDataView view;

    public ShopDesignDataPresenter(@NonNull ShopDesignDataView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadServiceAreas() {
        // The map is empty, so this request sends no fields of its own beyond what signing
        // contributes.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http
                .getOrderApi()
                .getServiceAreaProvinces(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> bean) {
                        view.showServiceAreas(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the error's message reaches the view; the ApiException itself is
                        // not passed on.
                        view.showError(e.message);
                    }
                }));
    }

    public void loadSupplierInfo(){
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi()
                .getSupplierInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SupplierInfoBean>() {
                    @Override
                    protected void onSuccess(SupplierInfoBean supplierInfoBean) {
                        view.onSuccess(supplierInfoBean);
                    }
                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * params holds whatever fields the caller chose to update. This method adds nothing and hands
     * the map straight to the signing step.
     */
    public void saveShopDesign(HashMap<String, Object> params) {
        addDisposable(Http.getShopApi()
                .updateSupplierInfo(buildSignedParams(params))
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
