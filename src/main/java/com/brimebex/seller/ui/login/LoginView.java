/*
 * Callbacks driven by LoginPresenter: showLoginStatus after a password or SMS login plus the
 * status lookup, showWechatLogin after WeChat login, and showMessage or showError on failure.
 */
package com.brimebex.seller.ui.login;

import com.brimebex.seller.model.WechatLoginBean;
import com.brimebex.seller.model.datadictionary.BmcLoginStatusBean;

public interface LoginView {
    void showMessage(final String msg);

    void showLoginStatus(final Integer supplierId, final String supplierStatus, final BmcLoginStatusBean wxLoginBean);

    void showWechatLogin(final WechatLoginBean wxLoginBean);

    void showError(final String error);
}
