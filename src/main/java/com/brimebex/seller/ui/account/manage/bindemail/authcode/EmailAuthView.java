/*
 * Callback contract for the code screen; results arrive as BaseCommonBean through DetailCallback.
 */
package com.brimebex.seller.ui.account.manage.bindemail.authcode;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;

public interface EmailAuthView extends DetailCallback<BaseCommonBean> {

}
