/*
 * Loads a booking's detail so its remark can be edited, and saves a new remark, for a
 * RemarkOrderView. Both methods pass a parameter map through buildSignedParams to a call on
 * Http.getAuthApi(), apply IoSchedulerTransformer, and register the CommonSubscriber with
 * addDisposable. Results and ApiException messages go back through separate load and save
 * callbacks, so the view can close on a failed load but stay open on a failed save.
 */
package com.brimebex.seller.ui.videochat.booking.remark;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.VideoChatBookingDetailBean;

import java.util.HashMap;

/**
 * 订单备注
 */

public class RemarkOrderPresenter extends BaseApiRequest {
    private RemarkOrderView view;

    public RemarkOrderPresenter(@NonNull RemarkOrderView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Uses the general booking detail request with only code; the whole detail bean goes to the
     * view, which reads just its remark.
     */
    public void loadRemark(String orderCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", orderCode);

        addDisposable(
                Http.getAuthApi().getBookingDetail(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<VideoChatBookingDetailBean>())
                        .subscribeWith(new CommonSubscriber<VideoChatBookingDetailBean>() {
                            @Override
                            protected void onSuccess(VideoChatBookingDetailBean bean) {
                                view.onRemarkLoaded(bean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onLoadError(e.message);
                            }
                        })
        );
    }

    /**
     * The caller's map is sent as it is; an empty remark value is how a remark gets cleared, and
     * both outcomes share onRemarkSaved and onSaveError.
     */
    public void saveRemark(HashMap<String, Object> map) {
        addDisposable(
                Http.getAuthApi().updateBookingRemark(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean bean) {
                                view.onRemarkSaved();
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onSaveError(e.message);
                            }
                        })
        );
    }
}
