/*
 * Loads one re-service detail for the screen. loadDetail sends the repair code as the only request
 * parameter, and the result or the error message goes to the ExchangeDetailView given at
 * construction.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ExchangeDetailBean;

import java.util.HashMap;

public class ExchangeDetailPresenter extends BaseApiRequest {

    private ExchangeDetailView view;

    public ExchangeDetailPresenter(@NonNull ExchangeDetailView view) {
        // Fails at construction on a null view, rather than at the first callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadDetail(String repairCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("repairCode", repairCode);
        // The request is registered with addDisposable from the base class, and the parameters go
        // through buildSignedParams before sending.
        addDisposable(Http.getMessageApi().getExchangeDetail(
                buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ExchangeDetailBean>() {
                    @Override
                    protected void onSuccess(ExchangeDetailBean exchangeDetailBean) {
                        view.onSuccess(exchangeDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message reaches the view.
                        view.onFailure(e.message);
                    }
                }));

    }
}
