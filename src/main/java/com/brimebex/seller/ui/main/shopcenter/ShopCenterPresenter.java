/*
 * Fetches the shop workbench summary and hands the outcome to a ShopCenterView. The constructor
 * rejects a null view through Guava Preconditions. loadWorkBench signs an empty parameter map,
 * runs the request through IoSchedulerTransformer and registers the subscription with
 * addDisposable from BaseApiRequest.
 */
package com.brimebex.seller.ui.main.shopcenter;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.WorkBenchBean;

import java.util.HashMap;

public class ShopCenterPresenter extends BaseApiRequest {
    private ShopCenterView view;

    public ShopCenterPresenter(@NonNull ShopCenterView view) {
        this.view = Preconditions.checkNotNull(view);
    }


    /***
     * 服务工作台
     */
    public void loadWorkBench(){
        HashMap<String,Object> params = new HashMap<>();
        // On success the whole bean goes to the view; on failure only the ApiException message
        // does, so the view never sees the exception itself.
        addDisposable(Http.getShopApi().getWorkBench(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WorkBenchBean>() {
                    @Override
                    protected void onSuccess(WorkBenchBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));

    }
}
