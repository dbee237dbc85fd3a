/*
 * Runs the launcher's network calls and reports each outcome to LauncherView. Every request signs
 * its parameter map with buildSignedParams, runs through IoSchedulerTransformer and is registered
 * with addDisposable. The startup flow is requestStartup, then requestUpdatePk when the server
 * asks for it, then onStartupReady. Any failure in that chain calls showConnectError.
 * requestSupplierCheck is separate and ends in showSupplierStatus or onCheckFailed.
 */
package com.brimebex.seller.ui.launcher;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConstants;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.StartUpBean;
import com.brimebex.seller.model.UpdatePkBean;
import com.brimebex.seller.util.Md5Util;

import java.util.HashMap;

public class LauncherPresenter extends BaseApiRequest {

    private LauncherView view;

    public LauncherPresenter(@NonNull LauncherView view) {
        // Fails fast with NullPointerException if no view is given, so the callbacks below never
        // hit a null view.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 启动请求
     */
    public void requestStartup(){

        HashMap<String, Object> hashMap = new HashMap<>();

        // The "pk" parameter is the uppercase hex MD5 of the currently stored public key.
        hashMap.put("pk", Md5Util.md5(SessionStore.getPublicKey()).toUpperCase());

        addDisposable(Http.getOrderApi().startUp(buildSignedParams(hashMap)).compose(new IoSchedulerTransformer<StartUpBean>()).subscribeWith(new CommonSubscriber<StartUpBean>() {
            @Override
            protected void onSuccess(StartUpBean bean) {

                // An empty or missing uuid is treated like a connection failure, and in that case
                // the bean is not stored.
                if(bean.getUuid()==null||bean.getUuid().equals("")){
                   view.showConnectError("");
                }else{
                    //存startUpBean
                    SessionStore.setStartUpBean(bean);
                    // Sets the global WeChat app id from each successful startup response.
                    AppConstants.wxAppId = bean.getWechatAppId();
                    // When a key update is requested, onStartupReady is deferred until
                    // requestUpdatePk has stored the new key.
                    if (bean.isUpdatePk()) {
                        //更换key请求
                        requestUpdatePk();
                    } else {
                        view.onStartupReady("");
                    }
                }

            }

            @Override
            protected void onFailure(ApiException e) {
                view.showConnectError(e.message);
            }
        }));


    }


    /**
     * 更换公钥请求
     */
    public void requestUpdatePk() {

        HashMap<String, Object> hashMap = new HashMap<>();

        // This sends the hash of the old key, because the new key is stored only on success.
        hashMap.put("pk", Md5Util.md5(SessionStore.getPublicKey()).toUpperCase());

        addDisposable(Http.getOrderApi().updatePk(buildSignedParams(hashMap)).compose(new IoSchedulerTransformer<UpdatePkBean>()).subscribeWith(new CommonSubscriber<UpdatePkBean>() {
            @Override
            protected void onSuccess(UpdatePkBean bean) {

                // The new key is saved before the view is notified, so any later signed request
                // uses it.
                SessionStore.setPublicKey(bean.getPk());
                view.onStartupReady("");

            }

            @Override
            protected void onFailure(ApiException e) {
                view.showConnectError(e.message);
            }
        }));
    }

    /**
     * 请求供应商检查
     */
    public void requestSupplierCheck() {

        // Starts from an empty map, so the request carries only what buildSignedParams adds.
        HashMap<String, Object> hashMap = new HashMap<>();

        addDisposable(Http.getShopApi().checkSupplier(buildSignedParams(hashMap)).compose(new IoSchedulerTransformer<CheckSupplierBean>()).subscribeWith(new CommonSubscriber<CheckSupplierBean>() {
            @Override
            protected void onSuccess(CheckSupplierBean bean) {

                view.showSupplierStatus(bean);

            }

            @Override
            protected void onFailure(ApiException e) {
                view.onCheckFailed(e.message);
            }
        }));
    }


}
