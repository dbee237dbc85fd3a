/*
 * Callback contract for the address screen; success delivers a SendEmailAuthBean through
 * DetailCallback.
 */
package com.brimebex.seller.ui.account.manage.bindemail.check;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.SendEmailAuthBean;

public interface EmailCheckView extends DetailCallback<SendEmailAuthBean> {
}
