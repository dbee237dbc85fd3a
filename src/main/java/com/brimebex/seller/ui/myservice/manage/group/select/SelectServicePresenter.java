/*
 * Issues the requests behind SelectServiceActivity and reports results to its SelectServiceView.
 * Listing uses the shop API's selectable-services request filtered by groupId: loadServices sends
 * its page to onUpdate and loadMoreServices to onAdd, with both routing failures to onWarning.
 * saveServices uses the same account-API addProductsToGroups request as
 * SelectGroupPresenter.saveGroups and reports to onLoaded or onFail. Each call builds a map,
 * passes it through buildSignedParams and IoSchedulerTransformer, and registers the subscription
 * through addDisposable.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SelectServiceBean;

import java.util.HashMap;
import java.util.List;

public class SelectServicePresenter extends BaseApiRequest {

    private SelectServiceView view;

    public SelectServicePresenter(@NonNull SelectServiceView view) {
        // Throws NullPointerException at construction when view is null, not at the first
        // callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void saveServices(List<Integer> groups, List<Integer> services) {
        HashMap<String, Object> params = new HashMap<>();
        // Same keys as SelectGroupPresenter.saveGroups; here groups holds the screen's single
        // group id and services the checked product ids.
        params.put("groupIds", groups);
        params.put("productIds", services);

        addDisposable(Http.getAccountApi()
                .addProductsToGroups(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(BaseCommonBean dataBean) {
                        view.onLoaded(dataBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }

                }));
    }

    /**
     * Page 1 of the list for one group; the reply replaces the activity's list through onUpdate.
     */
    public void loadServices(int groupId, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", pageNum);
        // Page size 15, the same as the group list.
        params.put("pageSize", 15);
        addDisposable(Http.getShopApi()
                .getSelectableServices(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SelectServiceBean>() {

                    @Override
                    protected void onSuccess(SelectServiceBean dataBean) {
                        view.onUpdate(dataBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }


                }));
    }

    /**
     * Sends the same three parameters as loadServices; only the onAdd callback differs, so the
     * activity appends the page.
     */
    public void loadMoreServices(int groupId, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("groupId", groupId);
        addDisposable(Http.getShopApi()
                .getSelectableServices(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SelectServiceBean>() {
                    @Override
                    protected void onSuccess(SelectServiceBean dataBean) {
                        view.onAdd(dataBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }


                }));
    }
}
