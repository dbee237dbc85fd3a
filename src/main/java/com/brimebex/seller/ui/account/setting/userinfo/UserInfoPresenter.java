/*
 * Loads the seller's profile data for the user info screen and saves edits, reporting each outcome
 * to the view. loadSexOptions requests the sex dictionary first and, on success, chains into
 * updateUserInfo. The view therefore receives the profile and the dictionary together in one
 * callback. Each request signs its parameters with buildSignedParams, is registered through
 * addDisposable, and splits into onSuccess and onFailure through CommonSubscriber.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.UserInfoBean;
import com.brimebex.seller.model.datadictionary.UserSexBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoPresenter extends BaseApiRequest {

    private UserInfoView view;
    public UserInfoPresenter(@NonNull UserInfoView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Fetches the profile through the user API's getUserInfo call and passes it to onUserInfoSaved
     * along with the sexBean it was given, unchanged; failures go to showError.
     */
    public void updateUserInfo(HashMap<String, Object> params, final UserSexBean sexBean) {
        addDisposable(Http.getUserApi().getUserInfo(buildSignedParams(params)).compose(new IoSchedulerTransformer<UserInfoBean>()).subscribeWith(new CommonSubscriber<UserInfoBean>() {
            @Override
            protected void onSuccess(UserInfoBean bean) {
                view.onUserInfoSaved(bean, sexBean);
            }

            @Override
            protected void onFailure(ApiException exception) {
                view.showError(exception.message);
            }
        }));
    }

    /**
     * 服务商我的个人信息修改保存
     */
    public void saveUserInfo(HashMap<String, Object> params) {
        // Save failures go to onFail from the detail callback rather than to showError, and on
        // success the raw common bean is passed to onLoaded.
        addDisposable(Http.getUserApi().saveUserInfo(buildSignedParams(params)).compose(new IoSchedulerTransformer<BaseCommonBean>()).subscribeWith(new CommonSubscriber<BaseCommonBean>() {
            @Override
            protected void onSuccess(BaseCommonBean bean) {
                view.onLoaded(bean);
            }

            @Override
            protected void onFailure(ApiException exception) {
                view.onFail(exception.message);
            }
        }));
    }

    protected void loadSexOptions() {
        // The dictionary request asks for exactly one code list, sent as is under the codeList
        // key.
        List<String> sexCodes = new ArrayList<>();
        sexCodes.add("MARKET_SEX");
        HashMap<String, Object> params = new HashMap<>();
        params.put("codeList", sexCodes);
        addDisposable(Http.getFileApi().getUserSex(buildSignedParams(params)).compose(new IoSchedulerTransformer<UserSexBean>()).subscribeWith(new CommonSubscriber<UserSexBean>() {
            @Override
            protected void onSuccess(UserSexBean bean) {
                // The profile fetch starts only after the dictionary arrives, and it sends no
                // extra parameters; if the dictionary request fails, the profile is never
                // requested.
                updateUserInfo(new HashMap<String, Object>(), bean);
            }

            @Override
            protected void onFailure(ApiException exception) {
                view.showError(exception.message);
            }
        }));
    }
}
