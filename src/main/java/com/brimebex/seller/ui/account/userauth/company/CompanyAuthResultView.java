/*
 * Result-screen contract: ResultCallback typed to CompanyAuthResultBean, with nothing added.
 */
package com.brimebex.seller.ui.account.userauth.company;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.CompanyAuthResultBean;

public interface CompanyAuthResultView extends ResultCallback<CompanyAuthResultBean> {
}
