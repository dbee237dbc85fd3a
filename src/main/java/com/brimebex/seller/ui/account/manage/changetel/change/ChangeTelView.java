/*
 * Callbacks the presenter calls on the change-number screen; the final success and failure arrive
 * through DetailCallback's onLoaded and onFail.
 */
package com.brimebex.seller.ui.account.manage.changetel.change;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SendAuth4OldTelBean;

/**
 * @Description: 更换手机号码
 */
public interface ChangeTelView extends DetailCallback<BaseCommonBean>{
    void showCaptcha(String url);
    void onAuthCodeSent(SendAuth4OldTelBean bean);

    void showToast(String message);
}
