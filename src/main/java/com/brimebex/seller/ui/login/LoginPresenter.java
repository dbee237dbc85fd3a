/*
 * Drives seller login for a LoginView. Password, SMS and WeChat requests are signed with
 * buildSignedParams, sent through Http, and each subscription is handed to addDisposable. Password
 * and SMS logins share one success path: the returned token goes into SessionStore, the bean goes
 * into UserInfoStore, and only then is loadLoginStatus called. So a login's result reaches the
 * view as a second request's showLoginStatus callback. WeChat login stores nothing and passes its
 * bean straight to showWechatLogin. Failures on the password and status paths go to showMessage,
 * while WeChat and SMS failures go to showError.
 */
package com.brimebex.seller.ui.login;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.LoginBean;
import com.brimebex.seller.model.WechatLoginBean;
import com.brimebex.seller.model.datadictionary.BmcLoginStatusBean;
import com.brimebex.seller.util.PasswordEncryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends BaseApiRequest {
    private LoginView view;

    public LoginPresenter(@NonNull LoginView view) {
        // checkNotNull throws NullPointerException at construction if view is null, so the request
        // callbacks never need to check it.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * 用户名密码登录
     */
    public void loginByPassword(String userName, String password) {
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("userName", userName);
        // The plain password never goes into the map; it is encrypted with the public key held in
        // SessionStore, so that key must already be stored before this is called.
        signParams.put("password", PasswordEncryptor.encrypt(SessionStore.getPublicKey(), password));

        addDisposable(Http.getUserApi().login(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<LoginBean>())
                .subscribeWith(new CommonSubscriber<LoginBean>() {
                    @Override
                    protected void onSuccess(final LoginBean bean) {
                        // Token and user info are saved before the status request starts, so they
                        // are in place by the time showLoginStatus reaches the view.
                        SessionStore.setAuthToken(bean.getToken());
                        UserInfoStore.saveLocalUserInfo(bean);
                        loadLoginStatus(bean.getSupplierId(), bean.getSupplierStatus());
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * 获取登录跳转状态
     */
    public void loadLoginStatus(final Integer supplierId, final String supplierStatus) {
        List<String> strings = new ArrayList<>();
        // Asks for a single dictionary code. The response bean is forwarded whole, together with
        // the supplier id and status captured from the login; either may be null and is passed
        // through unchanged.
        strings.add("MARKET_SUPPLIER_PROCESS_STATUS");
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("codeList", strings);

        addDisposable(Http.getFileApi().getBmcLoginStatus(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<BmcLoginStatusBean>())
                .subscribeWith(new CommonSubscriber<BmcLoginStatusBean>() {
                    @Override
                    protected void onSuccess(final BmcLoginStatusBean bean) {
                        view.showLoginStatus(supplierId, supplierStatus, bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * 微信登录
     */
    public void loginByWechat(String code) {
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("code", code);

        addDisposable(Http.getUserApi().wechatLogin(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<WechatLoginBean>())
                .subscribeWith(new CommonSubscriber<WechatLoginBean>() {
                    @Override
                    protected void onSuccess(final WechatLoginBean bean) {
                        // Unlike the password and SMS paths, nothing is saved here; the view
                        // decides what to do with the bean.
                        view.showWechatLogin(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }

    /**
     * 短信登录
     */
    public void loginBySms(String mobile, String authCode, String flowId) {
        Map<String, Object> signParams = new HashMap<>();
        signParams.put("mobile", mobile);
        signParams.put("authCode", authCode);
        signParams.put("flowId", flowId);

        addDisposable(Http.getUserApi().smsLogin(buildSignedParams(signParams))
                .compose(new IoSchedulerTransformer<LoginBean>())
                .subscribeWith(new CommonSubscriber<LoginBean>() {
                    @Override
                    protected void onSuccess(final LoginBean bean) {
                        // Same success handling as loginByPassword: save the token and user info,
                        // then fetch the login status.
                        SessionStore.setAuthToken(bean.getToken());
                        UserInfoStore.saveLocalUserInfo(bean);
                        loadLoginStatus(bean.getSupplierId(), bean.getSupplierStatus());
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showError(e.message);
                    }
                }));
    }
}
