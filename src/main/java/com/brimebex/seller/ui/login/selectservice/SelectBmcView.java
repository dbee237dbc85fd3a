/*
 * Screen callbacks for SelectBmcPresenter. The dictionary arrives through the inherited
 * ResultCallback; the other callbacks report the submit result with the type sent, logout success,
 * and two ways to show a message.
 */
package com.brimebex.seller.ui.login.selectservice;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.datadictionary.BmcTypeBean;

public interface SelectBmcView extends ResultCallback<BmcTypeBean> {

    void onLogoutSuccess(BaseCommonBean bean);

    void onServiceTypeLoaded(BaseCommonBean bean, String type);

    void showError(String msg);

    void showMessage(String msg);

}
