/*
 * Loads the exchange record for a repair code and passes the result to an ExchangeRecordView.
 * loadRecord builds a one-key parameter map, sends it through the message API with the
 * subscription registered by addDisposable, and forwards success or the ApiException's message to
 * the view.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.record;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ExchangeCRecordBean;

import java.util.HashMap;

public class ExchangeRecordPresenter extends BaseApiRequest{

    private ExchangeRecordView view;

    public ExchangeRecordPresenter(@NonNull ExchangeRecordView view) {
        // Rejects a null view at construction, so the callbacks below can call view without
        // checking it.
        this.view = Preconditions.checkNotNull(view);
    }
    public void loadRecord(String repairCode){
        // The request carries only "repairCode", and buildSignedParams from the base class
        // processes it before it is sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("repairCode", repairCode);
        addDisposable(Http.getMessageApi()
                .getExchangeRecord(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ExchangeCRecordBean>(){
                    @Override
                    protected void onSuccess(ExchangeCRecordBean result) {
                        // The bean is forwarded unchanged; ExchangeRecordActivity reads its
                        // products, supplier name and record list.
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message text reaches the view, which displays it as
                        // an error.
                        view.onFailure(e.message);
                    }
                }));
    }

}
