/*
 * Fetches pages of the service list for a ServiceListView. loadPage and loadNextPage build the
 * same signed request for 15 items at the given page, compose it with IoSchedulerTransformer and
 * pass the subscription to addDisposable. They differ only in where results go: onUpdate, which
 * replaces the list, or onAdd, which appends to it. A failure in either goes to onWarning with the
 * exception message.
 */
package com.brimebex.seller.ui.main.message.im.servicelist;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.ServiceListBean;

import java.util.HashMap;

/**
 * 服务行业列表
 */
public class ServiceListPresenter extends BaseApiRequest{
    private ServiceListView view;
    public ServiceListPresenter(@NonNull ServiceListView view) {
        // A null view fails here with NullPointerException, so the callbacks need no null check.
        this.view = Preconditions.checkNotNull(view);
    }
    public void loadPage(int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        // Page numbers are 1-based as the activity uses them: loadPage gets 1, and loadNextPage
        // gets the last loaded page plus one.
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        addDisposable(Http.getShopApi().getServiceList(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ServiceListBean>() {
                    @Override
                    protected void onSuccess(ServiceListBean data) {
                        view.onUpdate(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    public void loadNextPage(int pageNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        addDisposable(Http.getShopApi().getServiceList(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<ServiceListBean>() {
                    @Override
                    protected void onSuccess(ServiceListBean data) {
                        view.onAdd(data);
                    }
                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
