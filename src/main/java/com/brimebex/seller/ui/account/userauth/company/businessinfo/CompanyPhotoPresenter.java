/*
 * Requests the entrustment letter URL through the shop API for a PhotoView2. An empty parameter
 * map is signed with buildSignedParams, and the call runs through IoSchedulerTransformer. The
 * CommonSubscriber then passes the bean to onLoaded or the error message to onFail. The
 * subscription is handed to addDisposable, as with the other BaseApiRequest calls here.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.EntrustmentLetterUrlBean;

import java.util.HashMap;

public class CompanyPhotoPresenter extends BaseApiRequest {
    private PhotoView2 view;

    public CompanyPhotoPresenter(@NonNull PhotoView2 view) {
        // Fails fast with Guava's NullPointerException, so the callbacks need no null check on
        // view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void fetchLetterUrl() {
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getShopApi().getEntrustmentLetterUrl(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<EntrustmentLetterUrlBean>() {
                    @Override
                    protected void onSuccess(EntrustmentLetterUrlBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
