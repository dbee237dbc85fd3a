/*
 * Loads and deletes the user's saved bank cards on behalf of a SelectBankCardView. Each request
 * signs its parameters, runs through IoSchedulerTransformer, and is subscribed with a
 * CommonSubscriber that addDisposable keeps. A loaded list goes to onSuccess and a load error to
 * onFailure. A delete reply goes to onLoaded and a delete error to onFail, so the view tells the
 * two requests apart by which callback fires.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BankCardListBean;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;
import java.util.List;

public class SelectBankCardPresenter extends BaseApiRequest {
    private SelectBankCardView view;

    public SelectBankCardPresenter(@NonNull SelectBankCardView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadBankCards() {
        // No filter is sent, so the list holds whatever the server returns for the signed request.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getGoodsApi().getBankCardList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<BankCardListBean>>() {
                    @Override
                    protected void onSuccess(List<BankCardListBean> result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }

    public void deleteBankCard(String bankId) {
        HashMap<String, Object> params = new HashMap<>();
        // The id arrives as a string, so account 15 is sent as "15" under bankAccountId.
        params.put("bankAccountId", bankId);
        addDisposable(Http.getGoodsApi().deleteBankCard(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

}
