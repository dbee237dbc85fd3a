/*
 * Sends a description update for one group. The id and the new text go into a parameter map, which
 * is signed and sent through IoSchedulerTransformer, and addDisposable holds the subscription.
 * Success reaches the view as onLoaded and failure as onFail with the error message.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class UpdateGroupDesPresenter extends BaseApiRequest {
    private UpdateGroupDesView view;

    public UpdateGroupDesPresenter(@NonNull UpdateGroupDesView view) {
        // A null view is rejected here at construction rather than in a later network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void updateGroupDes(String group_id, String group_des) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", group_id);
        // Unlike creation, the description is always put in, because the activity refuses empty
        // text before calling.
        map.put("detail", group_des);
        addDisposable(Http.getAccountApi()
                .updateGroupDetail(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(BaseCommonBean baseCommonBean) {
                        view.onLoaded(baseCommonBean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
