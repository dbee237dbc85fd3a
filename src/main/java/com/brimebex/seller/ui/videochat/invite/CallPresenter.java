/*
 * Sends call records to the authenticated API and routes the results to a CallView. Both methods
 * sign the caller's parameter map with buildSignedParams and pass the subscription to
 * addDisposable. saveCallRecord reports success through onLoaded and failure through onFail with
 * the error message. finishCallRecord sends the view to booking detail whatever the outcome.
 */
package com.brimebex.seller.ui.videochat.invite;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class CallPresenter extends BaseApiRequest {
    private CallView view;

    public CallPresenter(@NonNull CallView view) {
        this.view = view;
    }

    /**
     * The caller builds the whole map; VideoChatActivity calls this when the bound remote user
     * goes offline, and its onLoaded and onFail both close the screen.
     */
    public void saveCallRecord(HashMap<String,Object> params){
        addDisposable(Http.getAuthApi().uploadCallRecord(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean response) {
                        view.onLoaded(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

    /**
     * Success and failure both end in navigateToBookingDetail, so a failed upload never keeps the
     * user on the call screen; the response body and error message are dropped.
     */
    public void finishCallRecord(HashMap<String,Object> params){
        addDisposable(Http.getAuthApi().endCall(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean response) {
                        view.navigateToBookingDetail();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.navigateToBookingDetail();
                    }
                }));
    }
}
