/*
 * Issues the account screen's network requests. Each method builds a parameter map, signs it with
 * buildSignedParams, calls the user API, moves the work through IoSchedulerTransformer and reports
 * the outcome to the view from a CommonSubscriber. Each subscription is registered through
 * addDisposable. Logout adds a second phase: after the server succeeds, it logs out of the chat
 * client and then clears the local session, signal client and push registration before calling
 * view.onLoaded.
 */
package com.brimebex.seller.ui.account.manage;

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
import com.brimebex.seller.model.AccountManageBean;
import com.brimebex.seller.model.BaseCommonBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AccountManagePresenter extends BaseApiRequest {


    /**
     * Never null: the constructor rejects null through checkNotNull.
     */
    private AccountManageView view;

    public AccountManagePresenter(@NonNull AccountManageView view) {
        this.view = Preconditions.checkNotNull(view);
    }

    public void logout3() {
        Map<String, Object> map = new HashMap<>();
        // Only logout puts the token into the map explicitly; the other requests send only what
        // buildSignedParams adds.
        map.put("token", SessionStore.getAuthToken());
        final HashMap<String, Object> signMap = buildSignedParams(map);

        Disposable mDisposable = Http.getUserApi().logout(signMap)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

                    @Override
                    protected void onSuccess(final BaseCommonBean baseCommonBean) {
                        // This runs only after the server accepted the logout; a server failure
                        // goes to onFailure and none of the local cleanup happens.
                        EMClient.getInstance().logout(true, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                // The token is cleared first, so later requests no longer carry
                                // it.
                                SessionStore.setAuthToken("");

                                TApplication.getInstance().getSignalClient().logout();

                                JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                JPushInterface.stopPush(TApplication.getInstance());

                                view.onLoaded(baseCommonBean);
                            }

                            @Override
                            public void onError(int code, String error) {
                                // Runs the same cleanup as onSuccess, so a failed chat logout
                                // still ends the local session and returns the user to the login
                                // screen.
                                SessionStore.setAuthToken("");

                                TApplication.getInstance().getSignalClient().logout();

                                JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                JPushInterface.stopPush(TApplication.getInstance());

                                view.onLoaded(baseCommonBean);
                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onFail(e.message);
                    }
                });

        addDisposable(mDisposable);
    }


    /**
     * 加载账号信息
     */
    public void loadAccountInfo() {
        // The map starts empty, so the request carries only the fields buildSignedParams adds.
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> signedParams = buildSignedParams(params);
        Disposable disposable = Http.getUserApi().getAccountManageInfo(signedParams)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<AccountManageBean>() {
                    @Override
                    protected void onSuccess(AccountManageBean entity) {
                        view.showAccountInfo(entity);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showLoadError(e.message);
                    }
                });
        addDisposable(disposable);
    }

    public void unbindWechat() {
        Map<String, Object> params = new HashMap<>();
        HashMap<String, Object> signedParams = buildSignedParams(params);
        Disposable disposable = Http.getUserApi().unbindWechat(signedParams)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean entity) {
                        // A successful unbind reports through onWechatBound, the same callback as
                        // binding; the view tells the two apart from its cached bind state.
                        view.onWechatBound();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showBindError(e.message);
                    }
                });
        addDisposable(disposable);
    }

    public void bindWechat(String code) {
        Map<String, Object> params = new HashMap<>();
        // The authorization code comes from the WeChat login callback in the activity.
        params.put("code", code);
        HashMap<String, Object> signedParams = buildSignedParams(params);
        Disposable disposable = Http.getUserApi().bindWechat(signedParams)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean entity) {
                        view.onWechatBound();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showBindError(e.message);
                    }
                });
        addDisposable(disposable);
    }
}
