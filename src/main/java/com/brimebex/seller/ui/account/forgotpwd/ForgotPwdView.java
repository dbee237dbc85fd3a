/*
 * Screen contract adding captcha display to the ForgotPwdBean load and failure callbacks.
 */
package com.brimebex.seller.ui.account.forgotpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.ForgotPwdBean;

public interface ForgotPwdView extends DetailCallback<ForgotPwdBean> {
    void showCaptcha(String url);
}
