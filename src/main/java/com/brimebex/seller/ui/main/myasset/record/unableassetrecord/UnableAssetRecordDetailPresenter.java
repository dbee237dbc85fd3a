/*
 * Fetches a single asset record's detail by serial code from one of two endpoints and passes the
 * result to the detail view, or passes the error message on failure. Both methods build the same
 * one-entry parameter map, send it through buildSignedParams, and register the subscription with
 * addDisposable from the base class.
 */
package com.brimebex.seller.ui.main.myasset.record.unableassetrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.UnableAssetDetailBean;
import com.brimebex.seller.model.WaitSettleAssetDetailBean;

import java.util.HashMap;
import java.util.Map;

public class UnableAssetRecordDetailPresenter extends BaseApiRequest {
    private UnableAssetRecordDetailView view;

    public UnableAssetRecordDetailPresenter(@NonNull UnableAssetRecordDetailView view) {
        // Guava's checkNotNull throws NullPointerException for a null view, so a presenter never
        // exists without one.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 待结算详情
     */
    public void loadWaitSettleAssetDetail(String recordCode) {
        Map<String, Object> params = new HashMap<>();
        // The record code from the list screen is sent under the key "serialCode".
        params.put("serialCode",recordCode);
        addDisposable(
                Http.getGoodsApi().getWaitSettleAssetDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WaitSettleAssetDetailBean>(){
                    @Override
                    protected void onSuccess(WaitSettleAssetDetailBean data) {
                        view.showWaitSettleAssetDetail(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Errors reach the view only as the message text of the ApiException.
                        view.showError(e.message);
                    }
                })
        );
    }

    /**
     * 不可用详情
     */
    public void loadUnableAssetDetail(String recordCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialCode",recordCode);
        addDisposable(
                Http.getGoodsApi().getUnableAssetDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<UnableAssetDetailBean>(){
                    @Override
                    protected void onSuccess(UnableAssetDetailBean data) {
                        // The response object is handed to the view as received.
                        view.showUnableAssetDetail(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                })
        );
    }
}
