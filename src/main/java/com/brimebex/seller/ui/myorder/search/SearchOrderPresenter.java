/*
 * Builds order search requests with a page number, a fixed page size of 15 and the keyword, and
 * signs them through buildSignedParams before calling the order list API. A searchOrders result
 * goes to the view's onUpdate and a loadMoreOrders result to onAdd. A failure from either goes to
 * onWarning with the exception message. Each subscription is registered through addDisposable.
 */
package com.brimebex.seller.ui.myorder.search;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.OrderListBean;

import java.util.HashMap;

public class SearchOrderPresenter extends BaseApiRequest {
    private SearchOrderView view;

    public SearchOrderPresenter(@NonNull SearchOrderView view) {
        // A null view fails here with NullPointerException instead of at the first callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void searchOrders(String keyword, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // Pages are numbered from 1, since the activity passes 1 for every fresh search.
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("keyword", keyword);
        addDisposable(Http.getMessageApi()
                .getOrderList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        view.onUpdate(orderListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));


    }

    /**
     * Despite its name, currentPage is the page to fetch. The activity passes its own currentPage
     * + 1.
     */
    public void loadMoreOrders(String keyword, int currentPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", currentPage);
        params.put("pageSize", 15);
        params.put("keyword", keyword);
        addDisposable(Http.getMessageApi()
                .getOrderList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        view.onAdd(orderListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
