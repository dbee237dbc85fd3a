/*
 * Issues the three network calls behind the bank card edit screen and sends each outcome to a
 * BankCardEditView. Every call follows the same path. The parameters are signed with
 * buildSignedParams, the request runs through IoSchedulerTransformer, and a CommonSubscriber
 * splits the reply into a success or a failure callback. Each subscription is registered with
 * addDisposable. Success and failure go to different view methods for each call, so check which
 * view method the screen expects before changing a handler.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.BankListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardEditPresenter extends BaseApiRequest {
    /**
     * Set once in the constructor and checked there for null, so the subscriber callbacks use it
     * without further checks.
     */
    private BankCardEditView view;

    public BankCardEditPresenter(@NonNull BankCardEditView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Asks for a code list holding the single entry MARKET_SUPPLIER_BANK, placed under codeList as
     * a list rather than a plain string.
     */
    protected void loadBankList() {
        List<String> codeList = new ArrayList<String>();
        codeList.add("MARKET_SUPPLIER_BANK");
        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", codeList);
        addDisposable(Http.getFileApi().listBanks(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BankListBean>() {
                    @Override
                    protected void onSuccess(BankListBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Load failures go to onError3, not to onFail, which addBankCard uses.
                        view.onError3(e.message);
                    }
                }));
    }


    /**
     * Sends the caller's params to the bankCardExists endpoint and passes its Boolean reply to
     * onBankCardSaved. The caller must build the whole map.
     */
    protected void addBankCard(HashMap<String, Object> params) {
        addDisposable(Http.getGoodsApi().bankCardExists(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean result) {
                        view.onBankCardSaved(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }

    /**
     * Posts the caller's params to the addBankCard endpoint. A BaseCommonBean reply goes to
     * onLoaded and a failure goes to onError3.
     */
    protected void updateBankCard(HashMap<String, Object> params) {
        addDisposable(Http.getGoodsApi().addBankCard(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean result) {
                        view.onLoaded(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError3(e.message);
                    }
                }));
    }
}
