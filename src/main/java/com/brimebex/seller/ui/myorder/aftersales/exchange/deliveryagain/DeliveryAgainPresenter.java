/*
 * Loads the data for the delivery-again screen and sends the submission, passing each outcome to a
 * DeliveryAgainView. Each request signs its parameter map with buildSignedParams, runs through
 * IoSchedulerTransformer, and is registered with addDisposable. Order detail and express companies
 * are chained: getOrderDetail calls loadExpressCompanies only on success, and the view receives
 * both results together. Address loading and submission stand alone and report through their own
 * callbacks.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryAgainPresenter extends BaseApiRequest {

    private DeliveryAgainView view;

    /**
     * checkNotNull throws NullPointerException for a null view. Because of that, the callbacks
     * below call view without checking it.
     */
    public DeliveryAgainPresenter(@NonNull DeliveryAgainView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The view gets nothing on success here: results reach it only after the express list also
     * loads. A failure in either request goes to showError.
     */
    public void getOrderDetail(String orderCode) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("orderCode", orderCode);

        addDisposable(
                Http.getMessageApi().getOrderDetail(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<OrderDetailBean>() {
                            @Override
                            protected void onSuccess(OrderDetailBean orderDetailBean) {
                                // Hands the order on to the second request instead of the view, so
                                // the screen is filled in one step with both results.
                                loadExpressCompanies(orderDetailBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }

    /**
     * Sends an empty map, so the request carries only what buildSignedParams adds. Failures go to
     * showAddressError, not showError, so address trouble is reported separately.
     */
    protected void loadAddress() {
        HashMap<String, Object> params = new HashMap<>();

        addDisposable(
                Http.getUserApi().getAddrDetail(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<AddrDetailBean>() {
                            @Override
                            protected void onSuccess(AddrDetailBean addrDetailBean) {
                                view.showAddressDetail(addrDetailBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showAddressError(e.message);
                            }
                        })
        );
    }

    /**
     * orderDetailBean is captured by the subscriber and passed to the view unchanged alongside the
     * company list.
     */
    protected void loadExpressCompanies(OrderDetailBean orderDetailBean) {

        List<String> codeList = new ArrayList<>();
        // The list holds one dictionary code, so the response is asked for that single entry.
        codeList.add("MARKET_LOGISTICS_COMPANY");

        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", codeList);

        addDisposable(
                Http.getFileApi().getExpressCompanies(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<ExpressCompanyBean>() {
                            @Override
                            protected void onSuccess(ExpressCompanyBean expressCompanyBean) {
                                view.showExpressCompanies(orderDetailBean, expressCompanyBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.showError(e.message);
                            }
                        })
        );
    }

    /**
     * The caller builds params in full. Success goes to onLoaded and failure to onFail, both
     * inherited from DetailCallback.
     */
    public void submitDelivery(HashMap<String, Object> params) {
        addDisposable(
                Http.getMessageApi().submitDeliveryAgain(buildSignedParams(params))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean baseCommonBean) {
                                view.onLoaded(baseCommonBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onFail(e.message);
                            }
                        })
        );
    }
}
