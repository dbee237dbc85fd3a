/*
 * Callbacks the presenter calls on the screen; onLoaded and onFail, inherited from DetailCallback,
 * carry the SMS-send result.
 */
package com.brimebex.seller.ui.account.manage.changetel.auth;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.model.VerifyChangeTelBean;

public interface AuthTelView extends DetailCallback<SendAuth4OldTelBean>{
    void showCaptcha(String url);

    void onVerifySuccess(VerifyChangeTelBean model);

    void onVerifyFailed(String message);
}
