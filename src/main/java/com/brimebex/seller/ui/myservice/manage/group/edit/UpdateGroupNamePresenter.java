/*
 * Sends a rename for one group. The id and the new name go into a parameter map, which is signed
 * with buildSignedParams and sent through IoSchedulerTransformer, and addDisposable holds the
 * subscription. Success reaches the view as onLoaded and failure as onFail with the error message.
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

public class UpdateGroupNamePresenter extends BaseApiRequest {
    private UpdateGroupNameView view;

    public UpdateGroupNamePresenter(@NonNull UpdateGroupNameView view) {
        // A null view is rejected here at construction rather than in a later network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void updateGroupName(String group_id,String group_name){
        HashMap<String,Object>map=new HashMap<>();
        map.put("groupId",group_id);
        // The name is always put in, because the activity refuses an empty name before calling.
        map.put("name",group_name);
        addDisposable(Http.getAccountApi()
                .updateGroupName(buildSignedParams(map))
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
