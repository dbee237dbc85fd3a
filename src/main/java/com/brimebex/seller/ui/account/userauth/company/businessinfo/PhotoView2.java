/*
 * Fixes DetailCallback's result type to EntrustmentLetterUrlBean for CompanyPhotoPresenter and
 * adds no methods.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.EntrustmentLetterUrlBean;

public interface PhotoView2 extends DetailCallback<EntrustmentLetterUrlBean> {
}
