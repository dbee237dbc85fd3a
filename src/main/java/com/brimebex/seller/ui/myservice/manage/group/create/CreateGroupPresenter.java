/*
 * Sends the create-group request. It builds a parameter map, signs it with buildSignedParams, runs
 * the call through IoSchedulerTransformer and hands the subscription to addDisposable. The outcome
 * reaches the view as onLoaded with the bean, or onFail with the error's message.
 */
package com.brimebex.seller.ui.myservice.manage.group.create;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;

public class CreateGroupPresenter extends BaseApiRequest {
    private CreateGroupView view;

    public CreateGroupPresenter(@NonNull CreateGroupView view) {
        // checkNotNull makes a null view fail here at construction, rather than later inside a
        // network callback.
        this.view = Preconditions.checkNotNull(view);
    }

    public void createGroup(String group_name, String group_des, int is_show) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", group_name);
        map.put("isShow", is_show);
        // The description key is added only when the text is non-empty, so an empty description is
        // left out of the request. group_des must not be null, or equals throws.
        if (!group_des.equals("")) {
            map.put("detail", group_des);
        }
        addDisposable(Http.getAccountApi()
                .createGroup(buildSignedParams(map))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                }));
    }
}
