/*
 * Issues the three network requests behind the company qualification screen and hands each outcome
 * to a CompanyQualificationView. Each method signs its parameters with buildSignedParams and
 * applies IoSchedulerTransformer. It then registers the subscription with addDisposable from
 * BaseApiRequest, so the subscription is tied to the presenter. Each request maps
 * CommonSubscriber's onSuccess and onFailure to its own pair of view callbacks, so the view can
 * tell a load, a submit and an area lookup apart.
 */
package com.brimebex.seller.ui.account.userauth.company.qualification;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CompanyQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.HashMap;
import java.util.List;

/**
 * 企业资质信息
 *
 */

public class CompanyQualificationPresenter extends BaseApiRequest {
    /**
     * Set once in the constructor and never reassigned. Every callback below calls it without a
     * null check.
     */
    private CompanyQualificationView view;

    public CompanyQualificationPresenter(@NonNull CompanyQualificationView view) {
        super();
        // checkNotNull throws NullPointerException at construction if no view is given, rather
        // than later inside a network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Sends an empty map, so the request carries only what buildSignedParams adds. The bean goes
     * to onSuccess and a failure's message goes to onFailure.
     */
    public void loadQualification() {
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(Http.getShopApi().getCompanyQualification(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CompanyQualificationBean>() {
                    @Override
                    protected void onSuccess(CompanyQualificationBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    /**
     * The caller builds the field map, and this method passes it to buildSignedParams without
     * adding anything. Success reaches onLoaded and failure reaches onFail, which are separate
     * from the load pair.
     */
    public void submitQualification(HashMap<String, Object> params) {
        addDisposable(Http.getShopApi().submitCompanyQualification(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseBean) {
                        view.onLoaded(baseBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));

    }

    /**
     * Uses the order API rather than the shop API. The received province list is passed straight
     * to showServiceAreas, and a failure's message goes to showServiceAreaError.
     */
    public void loadServiceAreas() {
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(Http.getOrderApi().getServiceAreaProvinces(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> dataList) {
                        view.showServiceAreas(dataList);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showServiceAreaError(e.message);
                    }
                }));
    }

}
