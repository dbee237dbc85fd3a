/*
 * Loads the MARKET_APP_H5_URL group of service links and reports the outcome to the view.
 * loadServiceLinks puts a one-item codeList into a map, signs it with buildSignedParams, and calls
 * listServiceLinks through IoSchedulerTransformer. It registers the subscription with
 * addDisposable. CommonSubscriber then sends the bean to view.onSuccess, or the ApiException's
 * message to view.onFailure.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.datadictionary.ServiceLinkBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatActivityPresenter extends BaseApiRequest {
    private ChatActivityView view;

    public ChatActivityPresenter(@NonNull ChatActivityView chatActivityView) {
        // checkNotNull throws at construction if the view is null, so the callbacks below never
        // see a null view.
        this.view = Preconditions.checkNotNull(chatActivityView);
    }

    public void loadServiceLinks() {
        // The server is asked for exactly one code group, and ChatActivity.onSuccess reads that
        // same group from the reply.
        List<String> codeList = new ArrayList<>();
        codeList.add("MARKET_APP_H5_URL");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("codeList",codeList);
        addDisposable(Http.getFileApi().listServiceLinks(buildSignedParams(hashMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ServiceLinkBean>() {
                    @Override
                    protected void onSuccess(ServiceLinkBean result) {
                        view.onSuccess(result);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
