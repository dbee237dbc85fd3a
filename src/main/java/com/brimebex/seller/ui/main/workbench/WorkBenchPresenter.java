/*
 * Loads the workbench data for a WorkBenchView. loadWorkBench sends a signed but otherwise empty
 * parameter map to the shop API's workbench endpoint, then passes either the returned bean or the
 * error message back to the view given at construction.
 */
package com.brimebex.seller.ui.main.workbench;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.WorkBenchBean;

import java.util.HashMap;

/**
 * Desc:工作台页面的 Presenter
 */

public class WorkBenchPresenter extends BaseApiRequest {

    private WorkBenchView view;

    public WorkBenchPresenter(@NonNull WorkBenchView view) {
        // checkNotNull throws NullPointerException on a null view, so the callbacks below can call
        // view without a null check.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadWorkBench() {
        HashMap<String, Object> params = new HashMap<>();
        // The subscription is handed to addDisposable from BaseApiRequest rather than returned to
        // the caller.
        addDisposable(Http.getShopApi().getWorkBenchInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WorkBenchBean>() {

                    @Override
                    protected void onSuccess(WorkBenchBean workBenchBean) {
                        view.onSuccess(workBenchBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the message string of ApiException reaches the view; the exception
                        // object itself is not passed on.
                        view.onFailure(e.message);
                    }
                }));
    }
}
