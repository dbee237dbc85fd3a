/*
 * Turns the screen's requests into signed shop API calls and reports each outcome back to the
 * view. Each method builds a parameter map, passes it through buildSignedParams and applies
 * IoSchedulerTransformer. It then subscribes with a CommonSubscriber whose success and failure
 * hooks call the matching view method, and every subscription goes to addDisposable. The two page
 * loads use a fixed page size of 15 and differ only in whether success replaces the list or
 * appends to it.
 */
package com.brimebex.seller.ui.myservice.manage.group.groupservice;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.GroupServiceBean;

import java.util.HashMap;
import java.util.List;

public class GroupServicePresenter extends BaseApiRequest {

    private GroupServiceView view;

    /**
     * checkNotNull rejects a null view here with a NullPointerException, so the callbacks below
     * can use the view without checks.
     */
    public GroupServicePresenter(@NonNull GroupServiceView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 从服务分组中移除服务
     *
     * @param groupId    分组id
     * @param productIds 要移除的服务id
     */
    public void removeServices(int groupId, List<Integer> productIds) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        // The id list goes into the map as a single value, next to the group id.
        params.put("productIds", productIds);
        addDisposable(Http.getShopApi()
                .removeGroupServices(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        // The view gets an empty string; it shows its own fixed message and then
                        // reloads.
                        view.onRemoveSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // Only the exception's message reaches the view.
                        view.onRemoveFailed(e.message);
                    }
                }));
    }

    /**
     * 此方法  是在服务分组列表加载普通数据
     *
     * @param groupId  分组id
     * @param pageNum  页码
     */
    public void loadServices(int groupId, final int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("pageNum", pageNum);
        // Matches the size in loadMoreServices, so page numbers line up between a first load and
        // later ones.
        params.put("pageSize", 15);
        addDisposable(Http.getShopApi()
                .getGroupServiceList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupServiceBean>() {
                    @Override
                    protected void onSuccess(GroupServiceBean bean) {
                        // Success replaces the screen's list. A failure in either load method goes
                        // to onWarning, so the screen treats both failures the same way.
                        view.onUpdate(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * 此方法  是在服务分组列表加载更多数据
     *
     * @param groupId  分组id
     * @param pageNum  页码
     */
    public void loadMoreServices(int groupId, final int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("groupId", groupId);
        addDisposable(Http.getShopApi()
                .getGroupServiceList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupServiceBean>() {
                    @Override
                    protected void onSuccess(GroupServiceBean bean) {
                        // Appends rather than replaces; the screen advances its page counter only
                        // along this path.
                        view.onAdd(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
