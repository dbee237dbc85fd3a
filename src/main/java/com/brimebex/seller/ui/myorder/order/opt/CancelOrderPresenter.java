/*
 * Drives a cancel-order screen with two independent requests: one fetches cancellation reasons for
 * a data-dictionary code, the other submits the cancellation. Each request builds a parameter map,
 * passes it through buildSignedParams and hands the subscription to addDisposable. Results reach
 * the one CancelOrderView: reasons go to onSuccess or onFailure, and the cancel result goes to
 * onLoaded or onFail. The two calls share only the view, so they can be issued in either order.
 */
package com.brimebex.seller.ui.myorder.order.opt;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancelOrderPresenter extends BaseApiRequest {

    private CancelOrderView view;

    public CancelOrderPresenter(@NonNull CancelOrderView view) {
        // A null view throws a NullPointerException here, so the callbacks below can call it
        // without a null check.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * All three arguments go into the map unchanged, nulls included, since HashMap accepts null
     * values.
     */
    public void cancelOrder(String orderCode,String reasonType,String cancelReason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("reasonType", reasonType);
        params.put("cancelReason", cancelReason);
        addDisposable(Http.getMessageApi()
                .cancelOrder(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

    protected void loadCloseReasons(){
        // Only one dictionary code is asked for, so the response holds the reasons of that single
        // type.
        List<String> lsCodes=new ArrayList<>();
        lsCodes.add("MARKET_SUPPLIER_ORDER_CANCEL_TYPE");
        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", lsCodes);
        addDisposable(Http.getFileApi().listCloseReasons(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<CloseReasonBean>() {
                    @Override
                    protected void onSuccess(CloseReasonBean baseCommonBean) {
                        // The whole reason bean is handed to the view, which picks out the
                        // entries.
                        view.onSuccess(baseCommonBean);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFailure(exception.message);
                    }
                }));

    }
}
