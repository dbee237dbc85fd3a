package com.brimebex.seller.ui.account.manage.changepwd.loginpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

/**
 * 描述：登陆密码->设置登陆密码
 *
 */
public interface LpSettingPwdView extends DetailCallback<BaseCommonBean> {
}
