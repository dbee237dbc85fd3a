/*
 * Callbacks for the user info presenter: the profile together with its sex dictionary, error text,
 * and save results through the inherited detail callback.
 */
package com.brimebex.seller.ui.account.setting.userinfo;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.UserInfoBean;
import com.brimebex.seller.model.datadictionary.UserSexBean;

public interface UserInfoView extends DetailCallback<BaseCommonBean> {
    void onUserInfoSaved(UserInfoBean bean, UserSexBean sexBean);

    void showError(String msg);
}
