/*
 * Sends two signed requests for the order detail screen, one for an order's details and one for
 * the list of express companies, and passes each result or error message back to the view. Each
 * request is built from a parameter map, goes through buildSignedParams and then
 * IoSchedulerTransformer, and is registered through the inherited addDisposable. Success and
 * failure go to separate callbacks of the view, so the two requests can run side by side without
 * their results being mixed up.
 */
package com.brimebex.seller.ui.myorder.order.orderdetail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:订单详情
 *
 */

public class OrderDetailPresenter extends BaseApiRequest {

    /**
     * The screen that gets every callback; it is set once in the constructor.
     */
    private OrderDetailView view;


    public OrderDetailPresenter(@NonNull OrderDetailView view) {
        // Guava's checkNotNull throws NullPointerException on a null view, so the callbacks below
        // can use view without checking it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetail(String orderCode) {
        HashMap<String, Object> params = new HashMap<>();
        // orderCode is put in as is, with no check in this method, so a null code is passed on to
        // the request.
        params.put("orderCode", orderCode);
        addDisposable(Http.getMessageApi().getOrderDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean result) {
                        // A success goes to the view's ResultCallback methods, and a failure
                        // passes only the exception's message text.
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }

                }));

    }

    /**
     * 获取快递公司
     */
    protected void loadExpressCompanies() {

        List<String> mtypeCodeList = new ArrayList<>();
        // The request takes a list of type codes, and only this single code is sent.
        mtypeCodeList.add("MARKET_LOGISTICS_COMPANY");

        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", mtypeCodeList);

         addDisposable(Http.getFileApi().getExpressCompanies(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ExpressCompanyBean>() {
                    @Override
                    protected void onSuccess(ExpressCompanyBean bean) {
                       // The results go to the DetailCallback methods onLoaded and onFail, so they
                       // never reach the order detail callbacks above.
                       view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                          view.onFail(e.message);
                    }
                }));


    }
}
