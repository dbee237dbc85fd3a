/*
 * Runs the three network calls of the execution screen. loadExecutionInfo sends only the caseId,
 * while saveExecutionInfo and submitExecutionInfo send the map the activity built. Every map
 * passes through buildSignedParams, runs through IoSchedulerTransformer and is registered with
 * addDisposable. Success calls the matching ExecutionInfoView method, and an ApiException reaches
 * showError with its message. Save and submit take identical parameters and differ only in
 * endpoint and in calling onSaveSuccess or onSubmitSuccess.
 */
package com.brimebex.seller.ui.casecentre.mycase.execution;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ExecutionInfoDetailBean;

import java.util.HashMap;

public class ExecutionInfoPresenter extends BaseApiRequest {

    private ExecutionInfoView view;

    public ExecutionInfoPresenter(ExecutionInfoView view) {
        // Holds the view that every callback below reports to.
        this.view = view;
    }

    /**
     * 保存执行信息
     */
    public void saveExecutionInfo(HashMap<String, Object> params) {
        // Sends the caseId, remark and attachments map unchanged apart from signing. On success
        // only onSaveSuccess fires, and the returned bean is not read.
        addDisposable(Http.getPaymentApi().saveExecution(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 提交执行信息
     */
    public void submitExecutionInfo(HashMap<String, Object> params) {
        // Same request shape as save, sent to submitExecution. Success calls onSubmitSuccess,
        // which sets result code 3 in the activity.
        addDisposable(Http.getPaymentApi().submitExecution(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 加载执行信息
     */
    public void loadExecutionInfo(int caseId) {
        // Builds its own map holding only caseId, which is -1 when the activity's intent had none.
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getExecutionDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ExecutionInfoDetailBean>() {
                    @Override
                    protected void onSuccess(ExecutionInfoDetailBean bean) {
                        view.showExecutionInfo(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
