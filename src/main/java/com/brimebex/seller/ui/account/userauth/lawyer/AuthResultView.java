/*
 * Callback contract for the lawyer authentication result, typed to LawyerAuthResultBean through
 * ResultCallback.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.LawyerAuthResultBean;

public interface AuthResultView extends ResultCallback<LawyerAuthResultBean> {
}
