/*
 * Puts the group id into a parameter map and signs it with buildSignedParams. It then sends the
 * detail request through IoSchedulerTransformer, and addDisposable keeps the subscription with the
 * base class.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.GroupDetailBean;

import java.util.HashMap;

/**
 * Loads one group's detail and passes it to onSuccess, or passes the error message to onFailure.
 */
public class GroupDetailPresenter extends BaseApiRequest {
    private GroupDetailView view;

    public GroupDetailPresenter(@NonNull GroupDetailView view) {
        // A null view fails here at construction instead of inside a later network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadGroupDetail(String group_id) {
        HashMap<String, Object> map = new HashMap<>();
        // The id goes in unchanged. Callers pass either the intent extra or the stored detail's id
        // turned into text.
        map.put("groupId", group_id);
        addDisposable(Http.getAccountApi()
                .getGroupDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<GroupDetailBean>() {

                    @Override
                    protected void onSuccess(GroupDetailBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFailure(e.message);
                    }
                }));
    }
}
