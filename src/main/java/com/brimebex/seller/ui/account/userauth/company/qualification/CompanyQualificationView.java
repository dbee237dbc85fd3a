/*
 * Defines the callbacks CompanyQualificationPresenter reports to. The inherited ResultCallback and
 * DetailCallback receive the qualification load and the submit outcome, and the two methods here
 * receive the service-area list or its error message.
 */
package com.brimebex.seller.ui.account.userauth.company.qualification;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.CompanyQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

/**
 * 企业资质信息
 *
 */

public interface CompanyQualificationView extends ResultCallback<CompanyQualificationBean>, DetailCallback<BaseCommonBean> {
    void showServiceAreas(List<ServiceAreaProvinceBean> dataList);

    void showServiceAreaError(String errorMsg);
}
