/*
 * Callbacks for the code step: send results arrive through DetailCallback, while verification
 * results and toasts use the interface's own three methods.
 */
package com.brimebex.seller.ui.account.register.authcode;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.RegisterBean;

public interface RegAuthCodeView extends DetailCallback<RegisterBean> {

    void onVerifySuccess(BaseCommonBean result);

    void onVerifyFail(String msg);

    void showToast(String message);
}
