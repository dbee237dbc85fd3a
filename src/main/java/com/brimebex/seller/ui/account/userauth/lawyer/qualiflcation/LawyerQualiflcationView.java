/*
 * Callback contract for LawyerQualiflcationPresenter: qualification loads report through the
 * ResultCallback methods, submissions through the DetailCallback methods, and service-area loads
 * through the two methods declared here.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.LawyerQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.List;

public interface LawyerQualiflcationView extends ResultCallback<LawyerQualificationBean>, DetailCallback<BaseCommonBean> {
  void onServiceAreasLoaded(List<ServiceAreaProvinceBean> data);

  void onCityDataFailed(String message);
}
