/*
 * Receives WechatLogin's outcome: the "code" extra on success, or a cancel for any other result.
 */
package com.brimebex.seller.login;

public interface LoginCallback {

    void onLoginSuccess(String userInfo);

    void onLoginCancel();
}
