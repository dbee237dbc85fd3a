/*
 * Sends the backlog-case requests for one screen and routes each outcome to the
 * OnlineCaseBacklogView given at construction. Every method builds a parameter map keyed by the
 * case id, passes it through buildSignedParams, calls one payment API endpoint and registers the
 * resulting subscription with addDisposable. Success goes to a method-specific view callback,
 * while every failure goes to the shared view.onFailure with the exception's message.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OnlineCaseBacklogBean;

import java.util.HashMap;

public class OnlineCaseBacklogPresenter extends BaseApiRequest {
    private OnlineCaseBacklogView view;

    public OnlineCaseBacklogPresenter(@NonNull OnlineCaseBacklogView view) {
        // Preconditions.checkNotNull throws NullPointerException at once on a null view, so the
        // callbacks below never need a null check.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadDetail(int caseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", caseId);
        // The subscription is handed to addDisposable so the base presenter keeps hold of it.
        addDisposable(Http.getPaymentApi().getBacklogDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OnlineCaseBacklogBean>() {
                    @Override
                    protected void onSuccess(OnlineCaseBacklogBean onlineCaseBacklogBean) {
                        view.onSuccess(onlineCaseBacklogBean);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFailure(exception.message);
                    }
                }));
    }

    /**
     * Argument order differs from the map: upperLimit is sent as highestFee and bottomDownLimit as
     * minimumFee, so swapping the two string arguments would send reversed fee bounds; scheme
     * travels as project.
     */
    public void submitQuote(int id, String upperLimit, String bottomDownLimit, String scheme) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", id);
        map.put("minimumFee", bottomDownLimit);
        map.put("highestFee", upperLimit);
        map.put("project", scheme);
        addDisposable(Http.getPaymentApi().submitQuote(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        //提交成功
                        view.onSubmitSuccess();

                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFailure(exception.message);
                    }
                })
        );
    }

    /**
     * Posts only the case id; the success body is ignored and the view just gets onConfirmSuccess.
     */
    public void confirmCase(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("caseId", id);
        addDisposable(Http.getPaymentApi().rejectBacklog(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onConfirmSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFailure(exception.message);
                    }
                }));

    }
}
