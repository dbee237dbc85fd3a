/*
 * Builds the paged order-list request for one status and keyword and routes the reply to the
 * OrderListView. requestOrders and requestMoreOrders send the same parameters and differ only in
 * the success callback: onUpdate for a fresh first page, onAdd for a page to append. Both report
 * failures through onWarning with the error's message, and each subscription is registered through
 * addDisposable.
 */
package com.brimebex.seller.ui.myorder.order;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.OrderListBean;

import java.util.HashMap;

public class OrderListPresenter extends BaseApiRequest {

    private OrderListView view;

    public OrderListPresenter(@NonNull OrderListView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * For example, requestOrders("", 3, 1) sends status=3, pageNum=1 and pageSize=15. With the
     * keyword "abc", keyword=abc is added as well.
     */
    public void requestOrders(String keyword, int status, int pageNum) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("status", status);
        paramsMap.put("pageNum", pageNum);
        // The page size is fixed at 15 in both request methods.
        paramsMap.put("pageSize", 15);
        // keyword must not be null because equals is called on it. The fragment passes trimmed
        // text, so an empty search box sends no keyword.
        if (!keyword.equals("")) {
            paramsMap.put("keyword", keyword);
        }
        addDisposable(Http.getMessageApi().getOrderList(buildSignedParams(paramsMap))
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
     * The caller chooses the page; OrderListFragment passes its pageNum plus one.
     */
    public void requestMoreOrders(String keyword, int status, int pageNum) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("status", status);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", 15);
        if (!keyword.equals("")) {
            paramsMap.put("keyword", keyword);
        }
        addDisposable(Http.getMessageApi().getOrderList(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean orderListBean) {
                        // Success goes to onAdd, which appends the rows and raises the fragment's
                        // pageNum.
                        view.onAdd(orderListBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));


    }


}
