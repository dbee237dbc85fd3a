/*
 * Result callbacks for the password submit; onLoaded and onFail both come from DetailCallback.
 */
package com.brimebex.seller.ui.account.forgotpwd.settingpwd;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface FpSetttingPwdView extends DetailCallback<BaseCommonBean> {

}
