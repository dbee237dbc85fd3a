/*
 * Fetches one asset record by serial code and reports the outcome to an AssetRecordDetailView.
 * requestDetail puts the code under "serialCode", passes the map through buildSignedParams to the
 * goods API's getAssetRecordDetail call, and hands the subscription to addDisposable. Success goes
 * to view.onSuccess, and failure sends the exception's message to view.onError3.
 */
package com.brimebex.seller.ui.main.myasset.record.assetrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.AssetRecordDetailBean;

import java.util.HashMap;

public class AssetRecordDetailPresenter extends BaseApiRequest {
    private AssetRecordDetailView view;

    public AssetRecordDetailPresenter(@NonNull AssetRecordDetailView assetRecordDetailView) {
        // The view is required: a null view fails here with a NullPointerException from
        // Preconditions, not later inside a callback.
        view = Preconditions.checkNotNull(assetRecordDetailView);
    }

    public void requestDetail(String code){
        HashMap<String, Object> params = new HashMap<>();
        params.put("serialCode", code);

        addDisposable(Http.getGoodsApi()
                .getAssetRecordDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<AssetRecordDetailBean>(){
                    @Override
                    protected void onSuccess(AssetRecordDetailBean assetRecordDetailBean) {
                        view.onSuccess(assetRecordDetailBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError3(e.message);
                    }
                }));
    }
}
