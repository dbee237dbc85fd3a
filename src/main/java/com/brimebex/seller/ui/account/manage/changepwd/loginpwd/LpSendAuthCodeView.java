/*
 * Callbacks that LpSendAuthCodeActivity implements. The inherited detail callback delivers the
 * send result, and the added methods report verification results and show toasts.
 */
package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.ChangePwdBean;
import com.brimebex.seller.model.VerifyChangePwdBean;

/**
 * 描述：登陆密码->发送验证码
 *
 */
public interface LpSendAuthCodeView extends DetailCallback<ChangePwdBean> {
    void onVerifySuccess(VerifyChangePwdBean response);
    void onVerifyError(String reason);

    void showToast(String message);
}
