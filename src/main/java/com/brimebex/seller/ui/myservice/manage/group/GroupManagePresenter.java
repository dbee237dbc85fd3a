/*
 * Sends the group-list and group-delete requests for the management screen and reports each
 * outcome to the GroupManageView given at construction. Every request builds a parameter map,
 * signs it with buildSignedParams, runs it through IoSchedulerTransformer and registers the
 * subscription with addDisposable. loadGroups and loadMoreGroups send the same request: the first
 * hands the page to onUpdate to replace the list, and the second to onAdd to append it. A failure
 * of either goes to onWarning.
 */
package com.brimebex.seller.ui.myservice.manage.group;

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
import java.util.Map;

/**
 * 描述: 分组管理presenter
 */

public class GroupManagePresenter extends BaseApiRequest {

    private GroupManageView view;

    public GroupManagePresenter(@NonNull GroupManageView view) {
        // A null view throws right here, so the callbacks below can rely on view being set.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 删除分组
     *
     * @param groupIds 要删除的分组id
     */
    public void deleteGroups(List<Integer> groupIds) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The whole id list goes under a single "groupIds" key.
        params.put("groupIds", groupIds);
        addDisposable(Http.getAccountApi().deleteGroups(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        // No server text is passed on; the activity shows its own success toast.
                        view.onDeleteSuccess("");
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onDeleteFailed(e.message);
                    }
                }));
    }

    /**
     * 获取分组列表
     *
     * @param pageNum 需要加载的页数
     */
    public void loadGroups(int pageNum) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Both loads use the same fixed page size, which keeps the view's pageNum counting
        // consistent between them.
        int pageSize = 15;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(Http.getAccountApi().getGroupList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupListBean>() {

                    @Override
                    protected void onSuccess(GroupListBean bean) {
                        view.onUpdate(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // A failed first page reports through the same onWarning as a failed
                        // load-more.
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * 加载更多
     *
     * @param pageNum 需要加载的页数
     */
    public void loadMoreGroups(int pageNum) {
        Map<String, Object> params = new HashMap<String, Object>();
        int pageSize = 15;
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(Http.getAccountApi().getGroupList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupListBean>() {

                    @Override
                    protected void onSuccess(GroupListBean bean) {
                        view.onAdd(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }
}
