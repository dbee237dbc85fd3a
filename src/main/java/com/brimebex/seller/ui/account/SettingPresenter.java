/*
 * Presenter for the settings screen that issues two signed user API calls and reports their
 * results to SettingView. loadSettings fetches settings with no parameters of its own and reports
 * through onSuccess or onFailure; updatePortrait sends the caller's map and reports through
 * onLoaded or onFail. Each subscription is registered through addDisposable, and the view
 * reference is fixed and non-null from construction.
 */
package com.brimebex.seller.ui.account;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SettingBean;

import java.util.HashMap;

public class SettingPresenter extends BaseApiRequest {

    private SettingView view;

    public SettingPresenter(@NonNull SettingView view) {
        // checkNotNull throws NullPointerException on null, so every later callback can use view
        // without checking.
        this.view = Preconditions.checkNotNull(view);
    }

    public void loadSettings() {
        // The map is empty, so the request carries only what buildSignedParams adds.
        HashMap<String, Object> postMap = new HashMap<String, Object>();
        addDisposable(Http.getUserApi().getSettingInfo(buildSignedParams(postMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<SettingBean>() {
                    @Override
                    protected void onSuccess(SettingBean data) {
                        // Hands the settings to the view, where SettingActivity updates the first
                        // menu row and the avatar image.
                        view.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        // Only the exception's message string reaches the view.
                        view.onFailure(exception.message);
                    }
                }));

    }


    /**
     * The caller builds the map, so this method sends whatever keys it is given; SettingActivity
     * puts the uploaded image under "portrait".
     */
    public void updatePortrait(HashMap<String, Object> postMap) {
        addDisposable(Http.getUserApi().updateSettingInfo(buildSignedParams(postMap))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        // Routed to onLoaded rather than onSuccess, which keeps a save result
                        // apart from a settings load.
                        view.onLoaded(data);
                    }

                    @Override
                    protected void onFailure(ApiException exception) {
                        view.onFail(exception.message);
                    }
                }));

    }
}
