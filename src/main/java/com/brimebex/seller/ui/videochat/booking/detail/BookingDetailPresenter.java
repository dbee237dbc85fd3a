/*
 * Turns a booking code into one of three authenticated API calls: fetch details, agree to the
 * booking, or mark it finished. Each call puts the code under the key "code" in a one-entry map
 * and passes it through buildSignedParams. The request stream goes through IoSchedulerTransformer
 * and is subscribed with a CommonSubscriber whose two callbacks forward to the view. Only the view
 * reference is kept between calls, so the methods have no required order and may be called
 * repeatedly, each starting its own request.
 */
package com.brimebex.seller.ui.videochat.booking.detail;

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
 * Sends the booking detail, agree and finish requests for one booking code and hands each result
 * to the view. Every subscription is handed to addDisposable rather than held here.
 */
public class BookingDetailPresenter extends BaseApiRequest {

    /**
     * Set once in the constructor and never replaced; every result callback below goes through it.
     */
    private BookingDetailView view;

    public BookingDetailPresenter(@NonNull BookingDetailView view) {
        // Guava's checkNotNull throws NullPointerException for a null view, so a presenter can
        // never exist without a callback target.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Reports the detail bean through onSuccess and an error's message through onFailure, which
     * are separate from the onFail used by the two actions.
     */
    public void loadDetail(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        addDisposable(
                Http.getAuthApi()
                        .getBookingDetail(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<VideoChatBookingDetailBean>() {
                            @Override
                            protected void onSuccess(VideoChatBookingDetailBean videoChatBookingDetailBean) {
                                view.onSuccess(videoChatBookingDetailBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                // Only the message text of the ApiException reaches the view, not
                                // the exception itself.
                                view.onFailure(e.message);
                            }
                        }));
    }

    /**
     * Uses confirmBooking on the API; the server's result is passed unchanged to the view.
     */
    public void agreeOrder(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        addDisposable(
                Http.getAuthApi()
                        .confirmBooking(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean baseCommonBean) {
                                // Agree and finish share onFail for errors but report success
                                // through different methods, onLoaded here and onActionSuccess for
                                // finish, so the view can tell which action completed.
                                view.onLoaded(baseCommonBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onFail(e.message);
                            }
                        }));
    }

    /**
     * Same request shape as agreeOrder but calls finishBooking, and reports success through a
     * different view method.
     */
    public void finishOrder(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        addDisposable(
                Http.getAuthApi()
                        .finishBooking(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean baseCommonBean) {
                                // onActionSuccess is the method BookingDetailView adds, so a
                                // finish result never reaches onLoaded.
                                view.onActionSuccess(baseCommonBean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onFail(e.message);
                            }
                        }));
    }
}
