/*
 * View contract for the password step: a DetailCallback for SetPwdBean results, plus a toast hook.
 */
package com.brimebex.seller.ui.account.register.settingpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.SetPwdBean;

/**
 * 密码设置接口
 *
 */
public interface SetPwdView extends DetailCallback<SetPwdBean> {
    void showToast(String message);

}
