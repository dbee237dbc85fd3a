/*
 * Fetches the lawyer dashboard and passes the outcome to the MineView given at construction.
 * loadDashboard sends an empty parameter map through buildSignedParams to getLawyerDashboard and
 * applies IoSchedulerTransformer. It registers the subscription with the base class through
 * addDisposable. On success the bean goes to view.onSuccess unchanged, and on failure only the
 * ApiException message goes to view.onFailure.
 */
package com.brimebex.seller.ui.main.mine;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.LawyerDashboardBean;

import java.util.HashMap;

public class MinePresenter extends BaseApiRequest {
    private MineView view;

    public MinePresenter(@NonNull MineView view) {
        // checkNotNull throws NullPointerException here, so a null view fails at construction
        // instead of inside a later callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadDashboard() {
        // No parameters are added, so the request carries only what buildSignedParams adds.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi().getLawyerDashboard(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<LawyerDashboardBean>())
                .subscribeWith(new CommonSubscriber<LawyerDashboardBean>() {
                    @Override
                    protected void onSuccess(LawyerDashboardBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }


}
