/*
 * Loads pages of after-sales orders for one status and sends each reply to the list view. Both
 * request methods build the same parameters, status, pageNum and a fixed pageSize of 15, sign them
 * with buildSignedParams and call getOrderList through IoSchedulerTransformer. They differ only in
 * the success callback: onUpdate for a fresh first page and onAdd for an appended page. Each
 * subscription is registered with addDisposable on the base class.
 */
package com.brimebex.seller.ui.myorder.aftersales;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.OrderListBean;

import java.util.HashMap;

/**
 * 售后Presenter
 */

public class AftersalesPresenter extends BaseApiRequest {

    private AftersalesView view;

    public AftersalesPresenter(@NonNull AftersalesView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 请求订单列表
     */
    public void requestPage(int status, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        this.addDisposable(Http.getMessageApi().getOrderList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean data) {
                        // The whole reply goes to onUpdate, which replaces the list and sets
                        // pageNum to 1 whatever pageNum was sent.
                        view.onUpdate(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Both methods report only the exception message, so the view cannot tell
                        // a refresh failure from a load-more failure.
                        view.onWarning(exception.message);
                    }
                }));
    }

    /**
     * 请求下一页列表
     */
    public void requestNextPage(int status, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        this.addDisposable(Http.getMessageApi().getOrderList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean data) {
                        // This append is what advances the fragment's pageNum.
                        view.onAdd(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onWarning(exception.message);
                    }
                }));
    }
}
