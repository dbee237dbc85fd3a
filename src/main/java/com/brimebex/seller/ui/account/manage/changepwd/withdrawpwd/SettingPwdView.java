/*
 * Callback contract for the password-setting screen, which receives the update result as a
 * BaseCommonBean.
 */
package com.brimebex.seller.ui.account.manage.changepwd.withdrawpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface SettingPwdView extends DetailCallback<BaseCommonBean> {
}
