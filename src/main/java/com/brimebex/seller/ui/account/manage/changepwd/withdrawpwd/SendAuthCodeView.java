/*
 * Callbacks the SMS-code screen gets from its presenter: onLoaded after a code is sent, onFail
 * when sending fails, and separate success and failure results for verifying the code.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.ChangeWithdrawPwdBean;
import com.brimebex.seller.model.VerifyWithdrawBean;

public interface SendAuthCodeView extends DetailCallback<ChangeWithdrawPwdBean> {
    void onVerifySuccess(VerifyWithdrawBean data);

    void onVerifyFailed(String message);
}
