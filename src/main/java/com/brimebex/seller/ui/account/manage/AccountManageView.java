/*
 * Callbacks the presenter uses to report account info, load errors, bind errors and WeChat
 * changes; logout results come through the inherited onLoaded and onFail.
 */
package com.brimebex.seller.ui.account.manage;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.AccountManageBean;
import com.brimebex.seller.model.BaseCommonBean;

public interface AccountManageView extends DetailCallback<BaseCommonBean> {

    void showAccountInfo(AccountManageBean entity);

    void showLoadError(String msg);

    void showBindError(String msg);

    void onWechatBound();
}
