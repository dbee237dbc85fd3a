/*
 * Sends the agreement screen's two requests, each signed with buildSignedParams and handed to
 * addDisposable. submitAgreement posts the acceptance and reports onLoaded or onError, and logout4
 * logs the seller out. After a successful logout request, logout4 also logs out of the EMClient
 * chat session. Whether that chat logout succeeds or fails, it then overwrites the stored token
 * with an empty string, removes the JPush alias, stops push and calls onLogoutSuccess.
 */
package com.brimebex.seller.ui.login.agreement;

import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.google.common.base.Preconditions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.HashMap;
import java.util.Map;

public class AgreementPresenter extends BaseApiRequest {
    private AgreementView view;

    public AgreementPresenter(@NonNull AgreementView view) {
        this.view = Preconditions.checkNotNull(view);
    }


    public void submitAgreement() {
        // No business parameters are added; the request carries only what buildSignedParams builds
        // from the empty map.
        Map<String, Object> signParams = new HashMap<>();


        addDisposable(Http.getShopApi().submitAgreement(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onError(e.message);
                    }
                }));


    }

    /**
     * 退出登录
     */
    public void logout4() {
        Map<String, Object> signParams = new HashMap<>();
        // The token is read here, before either callback overwrites it, so the server receives the
        // current session's token.
        signParams.put("token", SessionStore.getAuthToken());

        addDisposable(Http.getUserApi().logout(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(final BaseCommonBean baseCommonBean) {
                        //添加消息登出处理
                        EMClient.getInstance().logout(true, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                SessionStore.setAuthToken("");
                                JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                JPushInterface.stopPush(TApplication.getInstance());
                                view.onLogoutSuccess(baseCommonBean);
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Repeats the success branch step for step, so a failed chat
                                // logout still ends the local session and reaches onLogoutSuccess.
                                SessionStore.setAuthToken("");
                                JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                JPushInterface.stopPush(TApplication.getInstance());
                                view.onLogoutSuccess(baseCommonBean);
                            }
                        });
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        // If the server logout fails, nothing local is cleared and the view only
                        // receives the error message.
                        view.onError(e.message);
                    }
                }));
    }
}
