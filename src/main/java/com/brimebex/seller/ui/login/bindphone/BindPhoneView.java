/*
 * Callbacks through which BindPhonePresenter reports code-sending and binding results, and their
 * error messages, to the screen.
 */
package com.brimebex.seller.ui.login.bindphone;

import com.brimebex.seller.model.BindPhoneSendAuthBean;
import com.brimebex.seller.model.WechatLoginBean;

public interface BindPhoneView {


    void onSendAuthResult(BindPhoneSendAuthBean bean);

    void showSendError(String msg);

    void showBindError(String msg);

    void onBindResult(WechatLoginBean bean);

}
