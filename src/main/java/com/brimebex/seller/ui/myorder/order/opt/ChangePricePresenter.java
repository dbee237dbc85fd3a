/*
 * Issues the two network requests for the change-price screen. Each method puts the order code,
 * plus the new price for changePrice, into a map, signs the map with buildSignedParams and sends
 * it through Http.getMessageApi() with IoSchedulerTransformer composed in. Each subscription is
 * registered with addDisposable. Results go to the view: the detail load reports to onSuccess or
 * onFailure, and the price change reports to onLoaded or onFail.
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
import com.brimebex.seller.model.OrderDetailBean;

import java.util.HashMap;

public class ChangePricePresenter extends BaseApiRequest {

    private ChangePriceView view;

    public ChangePricePresenter(@NonNull ChangePriceView view) {
        // The view is required; checkNotNull throws NullPointerException at construction if it is
        // null.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadOrderDetail(String orderCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        addDisposable(Http.getMessageApi().getOrderDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<OrderDetailBean>())
                .subscribeWith(new CommonSubscriber<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean data) {
                        view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message reaches the view.
                        view.onFailure(e.message);
                    }
                })
        );
    }

    public void changePrice(String orderCode, String price) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        // The price is sent as text, exactly as the activity formatted it.
        params.put("price", price);
        addDisposable(Http.getMessageApi().changeOrderPrice(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                })
        );

    }
}
