/*
 * Fetches one service's detail for the check screen and reports it to a CheckServiceView.
 * loadDetail puts productCode in a parameter map, passes it through buildSignedParams to the shop
 * API's getServiceDetail call, composes the call with IoSchedulerTransformer and registers the
 * resulting subscription with addDisposable. Its CommonSubscriber forwards a result or an
 * ApiException message to the view.
 */
package com.brimebex.seller.ui.myservice.check;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ServiceDetailBean;

import java.util.HashMap;

public class CheckServicePresenter extends BaseApiRequest {

    /**
     * Set once by the constructor; every result of loadDetail goes to it.
     */
    private CheckServiceView view;

    public CheckServicePresenter(@NonNull CheckServiceView view) {
        this.view = view;
    }

    /**
     * Sends productCode through buildSignedParams. A result goes to onSuccess, and an error
     * passes its message to onFailure.
     */
    public void loadDetail(String productCode){
        // Holds only productCode; a null code is stored as is, since HashMap accepts null values.
        HashMap<String,Object> map=new HashMap<>();
        map.put("productCode",productCode);
        // Registering the subscription with addDisposable hands it to BaseApiRequest, which keeps
        // it with the presenter's other disposables.
        addDisposable(Http.getShopApi().getServiceDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ServiceDetailBean>() {
                    @Override
                    protected void onSuccess(ServiceDetailBean serviceDetailBean) {
                        view.onSuccess(serviceDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
