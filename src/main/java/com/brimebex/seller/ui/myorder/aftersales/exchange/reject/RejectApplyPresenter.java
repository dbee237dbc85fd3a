/*
 * Sends a rejection of an exchange application, with its repair code and remark, and reports the
 * outcome to a RejectApplyView. submitApply builds the parameter map, passes it through
 * buildSignedParams to the message API and registers the subscription with addDisposable. It then
 * forwards the result bean or the ApiException's message to the view.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.reject;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class RejectApplyPresenter extends BaseApiRequest{
    private RejectApplyView view;
    public RejectApplyPresenter(@NonNull RejectApplyView view){
        // A null view fails here rather than later inside a network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void submitApply(String repairCode,String remark){

        // The request has exactly two keys; a null repairCode from the activity is put into the
        // map as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("repairCode", repairCode);
        map.put("remark", remark);
        addDisposable(Http.getMessageApi()
                .rejectExchangeApply(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>(){
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        // The bean is passed on, but RejectApplyActivity's onLoaded only uses the
                        // fact that the call succeeded.
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the message text is passed on; the activity shows it and keeps the
                        // form open.
                        view.onFail(e.message);
                    }
                }));
    }
}
