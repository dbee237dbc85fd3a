/*
 * Runs the two network calls for the withdrawal detail screen and routes each result to the
 * WithdrawDetailView. Each request wraps a parameter map with buildSignedParams and composes it
 * with IoSchedulerTransformer. It then registers the subscription through addDisposable. The two
 * requests report failure differently: a detail failure becomes a toast, while an apply-init
 * failure goes to onFailure.
 */
package com.brimebex.seller.ui.main.myasset.record.withdrawrecord;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.model.WithdrawRecordDetailBean;

import java.util.HashMap;

public class WithdrawDetailPresenter extends BaseApiRequest {
    private WithdrawDetailView view;

    public WithdrawDetailPresenter(@NonNull WithdrawDetailView view) {
        // Guava's checkNotNull throws NullPointerException at construction if no view is given, so
        // the callbacks never meet a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadDetail(String withdrawCode) {
        HashMap<String, Object> params = new HashMap<>();
        // The code comes from the launching screen's intent extra and is sent as is; a null code
        // is still put in the map.
        params.put("withdrawCode", withdrawCode);
        addDisposable(Http.getGoodsApi().getWithdrawDetail(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WithdrawRecordDetailBean>() {
                    @Override
                    protected void onSuccess(WithdrawRecordDetailBean data) {
                        view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showToast(e.message);
                    }
                }));
    }

    public void loadApplyInit() {
        // The map starts empty; anything else in the request comes from buildSignedParams.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getGoodsApi().getWithdrawApplyInit(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<WithdrawApplyInitBean>() {
                    @Override
                    protected void onSuccess(WithdrawApplyInitBean data) {
                        view.showApplyInit(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
