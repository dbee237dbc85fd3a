/*
 * Callbacks for BusinessInfoPresenter: DetailCallback's onLoaded and onFail take the save result,
 * and showCompanyInfo and onError3 take the fetch result.
 */
package com.brimebex.seller.ui.account.userauth.company.businessinfo;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CompanyInfoBean;

public interface BusinessInfoView extends DetailCallback<BaseCommonBean> {

    void showCompanyInfo(CompanyInfoBean bean);

    void onError3(String message);
}
