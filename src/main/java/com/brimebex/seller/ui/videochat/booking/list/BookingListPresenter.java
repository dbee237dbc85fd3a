/*
 * Loads pages of video chat bookings and sends confirm and finish requests for a BookingListView.
 * Each method builds a parameter map and passes it through buildSignedParams to a call on
 * Http.getAuthApi(). It then applies IoSchedulerTransformer and subscribes with a CommonSubscriber
 * whose onSuccess or onFailure calls back into the view, and hands every subscription to
 * addDisposable from the base class. Refresh and load more send the same parameters and differ
 * only in which view callbacks get the outcome, so the caller's choice of method decides whether a
 * page replaces or extends the list.
 */
package com.brimebex.seller.ui.videochat.booking.list;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BookingListBean;

import java.util.HashMap;

/**
 * 视频聊天预约单列表Presenter
 */

public class BookingListPresenter extends BaseApiRequest {
    /**
     * Receiver of every result and error; it is set once in the constructor and is never null
     * afterwards.
     */
    private BookingListView view;

    public BookingListPresenter(@NonNull BookingListView view) {
        // Preconditions.checkNotNull throws NullPointerException on a null view, so a presenter
        // can't exist without a callback target.
        this.view = Preconditions.checkNotNull(view);
    }

    public void refreshBookingList(int status, boolean isCloseType, int page) {
        HashMap<String, Object> map = new HashMap<>();
        // The one status value goes under either closeType or status, never both; for example,
        // status 3 with isCloseType true sends closeType "3" and no status key.
        if (!isCloseType) {
            // Status is sent as a string, while pageNum and pageSize stay Integer values in the
            // map.
            map.put("status", status + "");
        } else {
            map.put("closeType", status + "");
        }
        map.put("pageNum", page);
        // Page size is fixed at 20 here and in loadMoreBookingList, so the caller's page numbers
        // must assume 20 rows per page.
        map.put("pageSize", 20);

        addDisposable(
                Http.getAuthApi().getBookingList(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BookingListBean>())
                        .subscribeWith(new CommonSubscriber<BookingListBean>() {
                            @Override
                            protected void onSuccess(BookingListBean bean) {
                                view.onBookingListLoaded(bean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onRefreshError(e.message);
                            }
                        })
        );
    }

    /**
     * Sends the same request as refreshBookingList, but results go to onMoreBookingListLoaded and
     * failures to onLoadMoreError, so the view can append instead of replace.
     */
    public void loadMoreBookingList(int status, boolean isCloseType, int page) {
        HashMap<String, Object> map = new HashMap<>();
        if (!isCloseType) {
            map.put("status", status + "");
        } else {
            map.put("closeType", status + "");
        }
        map.put("pageNum", page);
        map.put("pageSize", 20);

        addDisposable(
                Http.getAuthApi().getBookingList(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BookingListBean>())
                        .subscribeWith(new CommonSubscriber<BookingListBean>() {
                            @Override
                            protected void onSuccess(BookingListBean bean) {
                                view.onMoreBookingListLoaded(bean);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onLoadMoreError(e.message);
                            }
                        })
        );
    }

    /**
     * Only code goes to the server; the callback holds orderCode and hands it back in
     * onConfirmSuccess, so the view knows which row was confirmed.
     */
    public void confirmBooking(String code, String orderCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);

        addDisposable(
                Http.getAuthApi().confirmBooking(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean bean) {
                                view.onConfirmSuccess(orderCode);
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onConfirmError(e.message);
                            }
                        })
        );
    }

    /**
     * Finishes the service. Only the booking code is sent, and success passes nothing back to the
     * view.
     */
    public void finishBooking(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);

        addDisposable(
                Http.getAuthApi().finishBooking(buildSignedParams(map))
                        .compose(new IoSchedulerTransformer<BaseCommonBean>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean bean) {
                                // Finishing reports through the view's cancel callbacks, so the
                                // view handles a finished booking through onCancelSuccess and
                                // onCancelError.
                                view.onCancelSuccess();
                            }

                            @Override
                            protected void onFailure(ApiException e) {
                                view.onCancelError(e.message);
                            }
                        })
        );
    }
}
