/*
 * Sends a booking rejection for a RejectOrderView and reports the outcome back to it. rejectOrder
 * passes the map, exactly as the caller built it, through buildSignedParams to rejectBooking.
 * CommonSubscriber's onSuccess and onFailure map to onRejectSuccess and onRejectError.
 */
package com.brimebex.seller.ui.videochat.booking.reject;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

/**
 * 拒绝下单
 */

public class RejectOrderPresenter extends BaseApiRequest {
    private RejectOrderView view;

    public RejectOrderPresenter(@NonNull RejectOrderView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * The map's keys are not checked here; RejectOrderActivity supplies code and rejectRemark. A
     * failure passes only the ApiException message to the view.
     */
    public void rejectOrder(HashMap<String, Object> map) {
        addDisposable(
                Http.getAuthApi().rejectBooking(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean bean) {
                                view.onRejectSuccess();
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onRejectError(e.message);
                            }
                        })
        );
    }
}
