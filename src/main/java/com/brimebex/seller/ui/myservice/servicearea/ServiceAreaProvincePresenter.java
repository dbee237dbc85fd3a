/*
 * Fetches the service-area province list from the order API and reports it to a
 * ServiceAreaProvinceView. loadServiceAreas signs an empty parameter map, runs the call through
 * IoSchedulerTransformer, and forwards the list to view.onSuccess or the error message to
 * view.onFailure. The view is fixed at construction, and a null view is rejected there.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.HashMap;
import java.util.List;

public class ServiceAreaProvincePresenter extends BaseApiRequest {
    private ServiceAreaProvinceView view;

    public ServiceAreaProvincePresenter(@NonNull ServiceAreaProvinceView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadServiceAreas() {
        // The request takes no arguments, but the empty map is still passed through
        // buildSignedParams.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The subscription goes to addDisposable so the base presenter can track it.
        addDisposable(Http.getOrderApi()
                .getServiceAreaProvinces(buildSignedParams(paramsMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> provinces) {
                        view.onSuccess(provinces);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
