/*
 * Loads and saves a case's hearing information through the payment API and reports back to an
 * OpenInfoView. Each method passes its parameter map through buildSignedParams and applies
 * IoSchedulerTransformer. It then registers the subscription with addDisposable from
 * BaseApiRequest. Loaded details go to showOpenInfo, and a successful save goes to onSaveSuccess.
 * Every ApiException message is sent to showMessage. Submitting and updating share the same
 * callbacks and differ only in the endpoint they call.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.info;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;

import java.util.HashMap;

/**
 * 开庭信息编辑业务
 */

public class OpenInfoPresenter extends BaseApiRequest {
    private OpenInfoView view;


    public OpenInfoPresenter(@NonNull OpenInfoView view) {
        // checkNotNull fails at construction when view is null, so the callbacks below never test
        // it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 获取开庭信息详情
     *
     * @param openId 开庭id
     */
    public void loadOpenInfo(String openId) {
        HashMap<String, Object> params = new HashMap<>();
        // A fresh map is built on each call, with "openId" as its only key.
        params.put("openId", openId);
        addDisposable(Http.getPaymentApi().getCaseOpenInfoDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<CaseOpenInfoDetailBean>())
                .subscribeWith(new CommonSubscriber<CaseOpenInfoDetailBean>() {
                    @Override
                    protected void onSuccess(CaseOpenInfoDetailBean caseOpenInfoDetailBean) {
                        view.showOpenInfo(caseOpenInfoDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }

                }));
    }

    /**
     * 提交开庭信息
     */
    public void submitOpenInfo(HashMap<String, Object> params) {
        // The caller's map is signed and sent as given; this method adds no keys.
        addDisposable(Http.getPaymentApi().submitCaseOpenInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }

                }));
    }

    /**
     * 编辑开庭信息
     */
    public void updateOpenInfo(HashMap<String, Object> params) {
        // The callbacks match submitOpenInfo, so the view cannot tell a create from an update.
        addDisposable(Http.getPaymentApi().updateCaseOpenInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }

                }));
    }
}
