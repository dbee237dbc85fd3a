/*
 * Sends five shop API requests for the edit-service screen and reports each result to an
 * EditServiceView. Every method fills a parameter map, passes it through the inherited
 * buildSignedParams, applies IoSchedulerTransformer and subscribes a CommonSubscriber whose
 * success and failure callbacks forward to the view. Each subscription is registered through
 * addDisposable. The view is fixed at construction, so every callback reaches the same screen.
 */
package com.brimebex.seller.ui.myservice.edit;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.ServiceDetailBean;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 编辑、提交服务
 */

public class EditServicePresenter extends BaseApiRequest {

    /**
     * Supplied once by the constructor; each request's callbacks report here, on the success or
     * failure path only.
     */
    private EditServiceView view;

    public EditServicePresenter(@NonNull EditServiceView mainView) {
        view = mainView;
    }


    /**
     * 提交服务
     *
     * @param paramsMap 请求服务所需参数
     */
    public void submitService(HashMap<String, Object> paramsMap) {

        // The caller's map is signed and sent as built; success passes the returned bean to
        // showSubmitSuccess, and failure passes only the exception's message text to
        // showSubmitError.
        addDisposable(Http.getShopApi().editProduct(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean s) {
                        view.showSubmitSuccess(s);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.showSubmitError(ex.message);
                    }
                }));
    }

    /**
     * 加载服务详情
     *
     * @param productCode 服务code
     */
    public void loadServiceDetail(String productCode) {
        // The detail request carries a single productCode entry; a null code is still put into the
        // map and signed.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productCode", productCode);
        addDisposable(Http.getShopApi().getServiceDetail(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<ServiceDetailBean>())
                .subscribeWith(new CommonSubscriber<ServiceDetailBean>() {
                    @Override
                    protected void onSuccess(ServiceDetailBean s) {
                        view.showServiceDetail(s);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.showDetailError(ex.message);
                    }
                }));
    }


    /**
     * 编辑服务
     *
     * @param paramsMap 请求服务所需参数
     */
    public void updateService(HashMap<String, Object> paramsMap) {

        // Unlike submitService, results go to onLoaded and onFail, which EditServiceView inherits
        // from its parent callbacks rather than declaring itself.
        addDisposable(Http.getShopApi().updateService(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean s) {
                        view.onLoaded(s);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.onFail(ex.message);
                    }
                }));
    }


    public void loadServiceTypes(){

        HashMap<String,Object> hashMap = new HashMap<>();
        // categoryId is sent as the string "-1", not as a number.
        hashMap.put("categoryId","-1");
        addDisposable(Http.getShopApi().getServiceTypes(buildSignedParams(hashMap))
                .compose(new IoSchedulerTransformer<List<ServiceTypeBean>>())
                .subscribeWith(new CommonSubscriber<List<ServiceTypeBean>>() {

                    @Override
                    protected void onSuccess(List<ServiceTypeBean> list) {
                        // The type list is handed over whole, and failures reach the view only as
                        // the message string.
                        view.onSuccess(list);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.onFailure(ex.message);
                    }
                }));

    }

    public void checkSupplier(){

        // The map is empty, so the request carries only what buildSignedParams adds.
        HashMap<String,Object> paramsMap = new HashMap<>();
        addDisposable(Http.getShopApi().checkSupplier(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<CheckSupplierBean>())
                .subscribeWith(new CommonSubscriber<CheckSupplierBean>() {
                    @Override
                    protected void onSuccess(CheckSupplierBean bean) {
                        view.showSupplierCheck(bean);
                    }

                    // Failures are dropped: the view gets no callback, so showSupplierCheck runs
                    // only on success.
                    @Override
                    protected void onFailure(ApiException ex) {

                    }
                }));


    }
}
