/*
 * Combines a settings-result callback and a save-detail callback so that one view reference can
 * receive the outcomes of both SettingPresenter calls.
 */
package com.brimebex.seller.ui.account;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SettingBean;

public interface SettingView  extends ResultCallback<SettingBean>, DetailCallback<BaseCommonBean> {

}
