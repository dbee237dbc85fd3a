/*
 * Makes the three payment API calls behind the judgment screen: load by case id, save a draft, and
 * submit. Each call passes its parameter map through buildSignedParams, applies
 * IoSchedulerTransformer, and hands either the result or the error message to the view. Each
 * subscription is registered with addDisposable.
 */
package com.brimebex.seller.ui.casecentre.mycase.judgment;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.JudgmentInfoBean;

import java.util.HashMap;

public class JudgmentInfoPresenter extends BaseApiRequest {

    private JudgmentInfoView view;

    public JudgmentInfoPresenter(@NonNull JudgmentInfoView view) {
        // Guava's checkNotNull throws NullPointerException for a null view, so every later
        // callback can rely on a view being present.
        this.view = Preconditions.checkNotNull(view);
    }


    /**
     * 判决信息
     *
     * @param caseId 案件ID
     */
    public void loadJudgmentInfo(final int caseId) {
        // The only parameter sent is caseId; the reply goes to showJudgmentInfo.
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi()
                .getJudgmentInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<JudgmentInfoBean>())
                .subscribeWith(new CommonSubscriber<JudgmentInfoBean>() {
                    @Override
                    protected void onSuccess(JudgmentInfoBean bean) {
                        view.showJudgmentInfo(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                })
        );
    }

    /**
     * 判决信息保存
     */
    public void saveJudgment(HashMap<String, Object> params) {
        // Takes the map built by the activity as it is, with the keys attachments, caseId,
        // judgeAttachments, result and fee.
        addDisposable(Http.getPaymentApi()
                .saveJudgmentInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onSaveSuccess(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                })
        );
    }

    /**
     * 判决信息提交
     */
    public void submitJudgment(HashMap<String, Object> params) {
        // Identical to saveJudgment except for the endpoint and the success callback.
        addDisposable(Http.getPaymentApi()
                .submitJudgmentInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onSubmitSuccess(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                })
        );
    }
}
