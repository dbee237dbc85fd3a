/*
 * Fetches order, courier and merchant-address data for the delivery screen and submits the
 * delivery, reporting each outcome to a DeliveryView. Every request signs its parameter map with
 * buildSignedParams, applies IoSchedulerTransformer, and registers its Disposable through
 * addDisposable. Loading an order takes two chained requests: a successful order-detail call
 * starts loadExpressCompanies, which hands the order and the company list to showOrderExpress
 * together, while a failure in either step goes to showError. The address load and the submit run
 * on their own and report through their own callbacks.
 */
package com.brimebex.seller.ui.myorder.order.delivery;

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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryPresenter extends BaseApiRequest {

    private DeliveryView view;


    public DeliveryPresenter(@NonNull DeliveryView view) {
        // checkNotNull throws NullPointerException for a null view, so view is never null in the
        // callbacks below.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String orderCode) {
        HashMap<String, Object> params = new HashMap<>();
        // orderCode is put into the map unchecked; a null value is stored as-is, because HashMap
        // accepts null.
        params.put("orderCode", orderCode);
        Disposable response = Http.getMessageApi().getOrderDetail(
                buildSignedParams(params)).compose(new IoSchedulerTransformer<OrderDetailBean>()).subscribeWith(
                new CommonSubscriber<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean result) {
                        // The order is not shown yet; it is held until the courier list arrives so
                        // both reach the view in one call.
                        loadExpressCompanies(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }
        );
        addDisposable(response);
    }

    /**
     * 提交发货信息
     */
    public void submitDelivery(HashMap<String, Object> params) {
        // The caller builds params; their contents are signed and sent unchanged.
        Disposable response = Http.getMessageApi().deliverOrder(
                buildSignedParams(params)).compose(
                new IoSchedulerTransformer<BaseCommonBean>()).subscribeWith(
                new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        // Submit results go through the inherited DetailCallback methods, not
                        // showError, so the screen can react differently to a failed submit than
                        // to a failed load.
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }
        );
        addDisposable(response);

    }

    /**
     * 获取商家地址
     */
    protected void loadAddrDetail() {
        // The address request adds no fields of its own; the empty map is only signed and sent.
        HashMap<String, Object> params = new HashMap<>();
        Disposable response = Http.getUserApi().getAddrDetail(
                buildSignedParams(params)).compose(
                new IoSchedulerTransformer<AddrDetailBean>()).subscribeWith(
                new CommonSubscriber<AddrDetailBean>() {
                    @Override
                    protected void onSuccess(AddrDetailBean result) {
                        view.showAddrDetail(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showAddrError(e.message);
                    }
                }
        );
        addDisposable(response);
    }


    /**
     * 获取物流公司
     */
    protected void loadExpressCompanies(final OrderDetailBean orderDetail) {
        List<String> codeList = new ArrayList<>();
        // One data-dictionary code is requested, wrapped in a list because the parameter is a code
        // list.
        codeList.add("MARKET_LOGISTICS_COMPANY");
        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", codeList);
        Disposable response = Http.getFileApi().getExpressCompanies(
                buildSignedParams(params)).compose(
                new IoSchedulerTransformer<ExpressCompanyBean>()).subscribeWith(
                new CommonSubscriber<ExpressCompanyBean>() {
                    @Override
                    protected void onSuccess(ExpressCompanyBean result) {
                        view.showOrderExpress(orderDetail, result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // A failure here reports through the same showError as an order-detail
                        // failure, so the order already fetched is dropped and the view cannot
                        // tell which step failed.
                        view.showError(e.message);
                    }
                }
        );
        addDisposable(response);
    }


}
