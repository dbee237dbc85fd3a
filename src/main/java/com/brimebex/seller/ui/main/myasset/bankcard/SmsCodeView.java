/*
 * Callbacks for the SMS code step: the sent-code reply, the verification result and the error
 * text.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BcSmsBean;

public interface SmsCodeView extends DetailCallback<BcSmsBean> {
    void onSmsVerified(Boolean b);

    void showError(String error);

}
