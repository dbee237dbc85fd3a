/*
 * Fetches the per-stage case counts and hands them, or the failure message, to its MyCaseContract
 * view.
 */
package com.brimebex.seller.ui.casecentre.mycase;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.MyCaseColumnBean;

public class MyCasePresenter extends BaseApiRequest {

    private MyCaseContract view;

    public MyCasePresenter(@NonNull MyCaseContract view) {
        // Guava's checkNotNull throws NullPointerException at construction, so the callbacks below
        // need no null check on view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadColumns() {
        // The subscription is passed to addDisposable. A successful response goes straight to
        // showColumns, and an ApiException's message goes to showError.
        addDisposable(Http.getPaymentApi().getMyCaseColumn()
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<MyCaseColumnBean>() {
                    @Override
                    protected void onSuccess(MyCaseColumnBean o) {
                        view.showColumns(o);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
