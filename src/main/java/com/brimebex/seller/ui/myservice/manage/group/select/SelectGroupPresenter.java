/*
 * Issues the account-API requests behind SelectGroupActivity and reports each outcome to the
 * SelectGroupView it was built with. Every request builds a parameter map, passes it through
 * buildSignedParams, applies IoSchedulerTransformer and subscribes with a CommonSubscriber
 * registered through addDisposable. Both list methods send the same group-list request and differ
 * only in the callback that gets the page: onUpdate for loadGroups, which replaces the list, and
 * onAdd for loadMoreGroups, which appends. Either list failure goes to onWarning, while saveGroups
 * reports to onLoaded or onFail.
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
import com.brimebex.seller.model.GroupListBean;

import java.util.HashMap;
import java.util.List;

public class SelectGroupPresenter extends BaseApiRequest {

    private SelectGroupView view;

    public SelectGroupPresenter(@NonNull SelectGroupView view) {
        // Guava's checkNotNull throws NullPointerException right away on a null view, not at the
        // first callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void saveGroups(List<Integer> groupIds, List<Integer> products) {
        HashMap<String, Object> params = new HashMap<>();
        // Both id lists go into the map as given; products is null when the activity got no
        // "products" extra.
        params.put("groupIds", groupIds);
        params.put("productIds", products);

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
                        // Only the failure's message reaches the view.
                        view.onFail(e.message);
                    }

                }));
    }


    /**
     * 加载分组
     */
    public void loadGroups(int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Pages hold 15 groups; pageNum counts from 1, and the activity asks for 1 first.
        params.put("pageSize", 15);
        addDisposable(Http.getAccountApi()
                .getGroupList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupListBean>() {

                    @Override
                    protected void onSuccess(GroupListBean dataBean) {
                        view.onUpdate(dataBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }


                }));
    }

    /**
     * Sends the same request as loadGroups; only the onAdd callback differs, so the activity
     * appends the page instead of replacing the list.
     */
    public void loadMoreGroups(int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        addDisposable(Http.getAccountApi()
                .getGroupList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupListBean>() {

                    @Override
                    protected void onSuccess(GroupListBean dataBean) {
                        view.onAdd(dataBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }


                }));
    }
}
