/*
 * Sends the create-service screen's requests to the shop API and reports each result to the
 * CreateServiceView given to the constructor. Each method takes or builds a parameter map and
 * passes it through buildSignedParams. It then calls one Http.getShopApi() endpoint, composes
 * IoSchedulerTransformer, subscribes with a CommonSubscriber and hands the subscription to
 * addDisposable. Each request reports success and failure to its own view methods; checkSupplier
 * and loadPracticeCities ignore failures.
 */
package com.brimebex.seller.ui.myservice.create;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.QueryPracticeCityBean;
import com.brimebex.seller.model.ServiceTypeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 新建服务：保存、保存并提交审核，以及表单需要的类目、商家状态和执业城市。
 */

public class CreateServicePresenter extends BaseApiRequest {

    /**
     * Set once in the constructor and never cleared here, so callbacks reach it for as long as a
     * subscription runs.
     */
    private CreateServiceView view;

    public CreateServicePresenter(@NonNull CreateServiceView mainView) {
        view = mainView;
    }

    /**
     * 保存服务（不提交审核）
     *
     * @param paramsMap 请求服务所需参数
     */
    public void submitService(HashMap<String, Object> paramsMap) {
        // Uses createProduct, while updateService uses createAndSubmitProduct; the caller's map
        // goes through buildSignedParams rather than being sent as it is.
        addDisposable(Http.getShopApi().createProduct(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean s) {
                        view.showSubmitResult(s);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.showError(ex.message);
                    }
                }));
    }

    /**
     * 保存并提交审核
     *
     * @param paramsMap 请求服务所需参数
     */
    public void updateService(HashMap<String, Object> paramsMap) {
        // Its results go to onDataLoaded and onFail, a different pair of callbacks from
        // submitService's.
        addDisposable(Http.getShopApi().createAndSubmitProduct(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean s) {
                        // The view's parameter is typed Object, so it receives the BaseCommonBean
                        // without a cast.
                        view.onDataLoaded(s);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.onFail(ex.message);
                    }
                }));
    }

    /**
     * 加载服务类目，categoryId 为 "-1" 时返回全部类目
     */
    public void loadServiceTypes() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryId", "-1");
        addDisposable(Http.getShopApi().getServiceTypes(buildSignedParams(hashMap))
                .compose(new IoSchedulerTransformer<List<ServiceTypeBean>>())
                .subscribeWith(new CommonSubscriber<List<ServiceTypeBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceTypeBean> list) {
                        // The list is passed on as received; a failure goes to onFailure, which no
                        // other request here uses.
                        view.setServiceTypes(list);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {
                        view.onFailure(ex.message);
                    }
                }));
    }

    /**
     * 查询商家状态，决定是否显示提交按钮；失败时界面保持原样
     */
    public void checkSupplier() {
        // No parameters of its own; the empty map still goes through buildSignedParams like the
        // other requests.
        HashMap<String, Object> paramsMap = new HashMap<>();
        addDisposable(Http.getShopApi().checkSupplier(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<CheckSupplierBean>())
                .subscribeWith(new CommonSubscriber<CheckSupplierBean>() {
                    @Override
                    protected void onSuccess(CheckSupplierBean bean) {
                        view.showSupplierCheck(bean);
                    }

                    @Override
                    protected void onFailure(ApiException ex) {

                    }
                }));
    }

    /**
     * 查询执业城市，作为默认的服务范围；失败时界面保持原样
     */
    public void loadPracticeCities() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        addDisposable(Http.getShopApi().getPracticeCity(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<QueryPracticeCityBean>())
                .subscribeWith(new CommonSubscriber<QueryPracticeCityBean>() {
                    @Override
                    protected void onSuccess(QueryPracticeCityBean bean) {
                        view.showPracticeCities(bean);
                    }

                    // Without a practice city the area starts empty; no message is shown.
                    @Override
                    protected void onFailure(ApiException ex) {

                    }
                }));
    }
}
