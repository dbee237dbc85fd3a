/*
 * Runs three signed API requests for the lawyer qualification screen and forwards each outcome to
 * a LawyerQualiflcationView callback. Every request passes its parameters through
 * buildSignedParams and is composed with IoSchedulerTransformer. Each subscription is registered
 * through addDisposable from BaseApiRequest. Each request has its own success and failure callback
 * pair, so the view can tell which call produced a result.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.qualiflcation;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.LawyerQualificationBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.util.HashMap;
import java.util.List;

public class LawyerQualiflcationPresenter extends BaseApiRequest {
  /**
   * Never null, because the constructor rejects null through Preconditions.checkNotNull.
   */
  private LawyerQualiflcationView view;
  public LawyerQualiflcationPresenter(@NonNull LawyerQualiflcationView view) {
    this.view = Preconditions.checkNotNull(view);
  }

  public void loadQualification(){
    // Starts from an empty map, so the request carries only what buildSignedParams adds.
    HashMap<String,Object> params =new HashMap<>();
    addDisposable(Http.getShopApi().getLawyerQualification(buildSignedParams(params))
            .compose(new IoSchedulerTransformer<LawyerQualificationBean>())
            .subscribeWith(new CommonSubscriber<LawyerQualificationBean>() {

              @Override
              protected void onSuccess(LawyerQualificationBean data) {
                view.onSuccess(data);
              }

              @Override
              protected void onFailure(ApiException e) {
                // Only the message string of the ApiException reaches the view.
                view.onFailure(e.message);
              }
            }));
  }

  /**
   * 装入服务地区数据
   */
  public void loadServiceAreas() {
    // As in loadQualification, the request starts from an empty map before signing.
    HashMap<String, Object> params = new HashMap<>();
    addDisposable(Http.getOrderApi().getServiceAreaProvinces(buildSignedParams(params))
            .compose(new IoSchedulerTransformer<List<ServiceAreaProvinceBean>>())
            .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
              @Override
              protected void onSuccess(List<ServiceAreaProvinceBean> data) {
                view.onServiceAreasLoaded(data);
              }

              @Override
              protected void onFailure(ApiException e) {
                // Failures here go to onCityDataFailed rather than onFailure, so an error loading
                // service areas is kept apart from an error loading the qualification.
                view.onCityDataFailed(e.message);
              }
            }));
  }

  /**
   * The caller builds params with the form fields, and the map is passed to buildSignedParams
   * before it is sent.
   */
  public void submitQualification(HashMap<String, Object> params) {
    addDisposable(Http.getShopApi().submitLawyerQualification(buildSignedParams(params))
            .compose(new IoSchedulerTransformer<BaseCommonBean>())
            .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

              @Override
              protected void onSuccess(BaseCommonBean data) {
                // Submission results go to onLoaded and onFail, a different callback pair from
                // loadQualification's onSuccess and onFailure.
                view.onLoaded(data);
              }

              @Override
              protected void onFailure(ApiException e) {
                view.onFail(e.message);
              }

            }));
  }
}
