/*
 * Callbacks through which FpAuthCodePresenter reports results: sent code via onLoaded,
 * verification success or error, and plain messages.
 */
package com.brimebex.seller.ui.account.forgotpwd.authcode;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ForgotPwdBean;

public interface FpAuthCodeView extends DetailCallback<ForgotPwdBean> {

    void onAuthCodeVerified(BaseCommonBean bean);

    void onAuthCodeError(String error);

    void showMessage(String message);
}
