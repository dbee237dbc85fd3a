/*
 * Requests the asset summary through getMyAsset and passes the result to the AssetView given at
 * construction; both AssetActivity and AssetFragment create one. loadAssets signs an empty
 * parameter map with buildSignedParams, applies IoSchedulerTransformer and registers the
 * subscription through addDisposable. A success forwards the MyAssetBean unchanged, and a failure
 * forwards only the ApiException message.
 */
package com.brimebex.seller.ui.main.myasset;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.MyAssetBean;

import java.util.HashMap;

public class AssetPresenter extends BaseApiRequest {
    private AssetView view;

    public AssetPresenter(@NonNull AssetView view) {
        // A null view throws NullPointerException here instead of failing later inside a network
        // callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadAssets() {
        // Left empty, so the request carries only what buildSignedParams adds.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getGoodsApi().getMyAsset(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<MyAssetBean>())
                .subscribeWith(new CommonSubscriber<MyAssetBean>() {
                    @Override
                    protected void onSuccess(MyAssetBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }


}
