/*
 * Backs the supplier selection screen with three calls: a dictionary query for supplier types, a
 * submit of the chosen type to the shop API, and a logout on the user API. Each request map goes
 * through buildSignedParams, the call runs via IoSchedulerTransformer and is registered with
 * addDisposable. Results and error messages go to the SelectBmcView given at construction. After
 * the server logout succeeds, the client also signs out of the Hyphenate chat client, clears the
 * stored token, deletes the push alias and stops push, then tells the view.
 */
package com.brimebex.seller.ui.login.selectservice;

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
import com.brimebex.seller.model.datadictionary.BmcTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询服务商身份
 */
public class SelectBmcPresenter extends BaseApiRequest {

    private SelectBmcView view;


    public SelectBmcPresenter(@NonNull SelectBmcView view) {
        // Fails fast on a null view, so every callback can use it unchecked.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 提交服务商身份类型
     */
    public void requestServiceType(final String type) {
        // type is final so the success callback can pass the same value back, and the view uses it
        // to choose the next screen.
        HashMap<String, Object> body = new HashMap<>();

        body.put("type", type);


        addDisposable(
                Http.getShopApi().submitSupplierType(buildSignedParams(body))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(BaseCommonBean bean) {
                                view.onServiceTypeLoaded(bean, type);
                            }

                            @Override
                            protected void onFailure(ApiException ex) {
                                view.showMessage(ex.message);
                            }
                        }));


    }

    /**
     * 获取字典（查询服务商身份类型）
     */
    protected void queryBmcTypes(String code) {
        // Sent as a list under codeList even for one code; for example, "MARKET_SUPPLIER_TYPE"
        // becomes a one-element list.
        List<String> codeList = new ArrayList<>();
        codeList.add(code);

        HashMap<String, Object> body = new HashMap<>();
        body.put("codeList", codeList);

        addDisposable(
                Http.getFileApi().getDictionary(buildSignedParams(body))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BmcTypeBean>() {
                            @Override
                            protected void onSuccess(BmcTypeBean bean) {
                                view.onSuccess(bean);
                            }

                            @Override
                            protected void onFailure(ApiException ex) {
                                view.showMessage(ex.message);
                            }
                        }));
    }


    /**
     * 注销
     */
    public void logout() {
        HashMap<String, Object> body = new HashMap<>();
        // The stored token tells the server which session to end.
        body.put("token", SessionStore.getAuthToken());


        addDisposable(
                Http.getUserApi().logout(buildSignedParams(body))
                        .compose(new IoSchedulerTransformer<>())
                        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                            @Override
                            protected void onSuccess(final BaseCommonBean bean) {
                                //注销环信
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        SessionStore.setAuthToken("");
                                        //注销jpush
                                        JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                        // Stops the push service once its alias has been deleted.
                                        JPushInterface.stopPush(TApplication.getInstance());

                                        view.onLogoutSuccess(bean);
                                    }

                                    @Override
                                    public void onError(int code, String error) {
                                        // Repeats the onSuccess cleanup, so a chat logout error
                                        // still ends the local session and the view is still told
                                        // of success.
                                        SessionStore.setAuthToken("");
                                        //注销jpush
                                        JPushInterface.deleteAlias(TApplication.getInstance(), 0);
                                        JPushInterface.stopPush(TApplication.getInstance());

                                        view.onLogoutSuccess(bean);
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }
                                });

                            }

                            @Override
                            protected void onFailure(ApiException ex) {
                                view.showError(ex.message);

                            }
                        }));
    }

}
