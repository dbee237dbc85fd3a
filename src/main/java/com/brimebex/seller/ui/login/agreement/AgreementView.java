/*
 * Callbacks for the agreement screen: onLoaded from DetailCallback after accepting, plus logout
 * success and error messages.
 */
package com.brimebex.seller.ui.login.agreement;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface AgreementView extends DetailCallback<BaseCommonBean> {
    void onLogoutSuccess(BaseCommonBean bean);

    void onError(String errorMsg);
}
