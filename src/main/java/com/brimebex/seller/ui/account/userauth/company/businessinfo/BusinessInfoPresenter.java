/*
 * Reads and saves the company's business information through the shop API for a BusinessInfoView.
 * Both requests sign their parameter map with buildSignedParams, run through
 * IoSchedulerTransformer, and hand their subscription to addDisposable. A CommonSubscriber then
 * routes each outcome to the view. A fetch ends in showCompanyInfo or onError3, while a save ends
 * in DetailCallback's onLoaded or onFail, so the view can tell a load error from a save error.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CompanyInfoBean;

import java.util.HashMap;

public class BusinessInfoPresenter extends BaseApiRequest {

    private BusinessInfoView view;

    public BusinessInfoPresenter(@NonNull BusinessInfoView view) {
        // Guava's checkNotNull throws NullPointerException at construction, so the callbacks below
        // never need to test view for null.
        this.view = Preconditions.checkNotNull(view);
    }

    /*获取公司信息*/
    public void fetchCompanyInfo() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi().getCompanyInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CompanyInfoBean>() {
                    @Override
                    protected void onSuccess(CompanyInfoBean result) {
                        view.showCompanyInfo(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError3(e.message);
                    }
                }));
    }

    /*提交公司信息*/
    public void submitInfo(HashMap<String, Object> params) {
        addDisposable(Http.getShopApi().saveCompanyInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

}
