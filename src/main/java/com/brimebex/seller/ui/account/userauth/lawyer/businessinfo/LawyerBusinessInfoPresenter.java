/*
 * Loads and submits a lawyer's business information through the shop API and reports each outcome
 * to a LawyerBusinessInfoView. Both requests pass their parameters through buildSignedParams and
 * register the subscription with addDisposable. Each splits its result into a success callback
 * with the parsed model and a failure callback with the exception's message.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.LawyerInfoBean;

import java.util.HashMap;

public class LawyerBusinessInfoPresenter extends BaseApiRequest {

  private LawyerBusinessInfoView view;

  /**
   * Guava's checkNotNull throws NullPointerException on a null view, so the callbacks below never
   * run with a null view.
   */
  public LawyerBusinessInfoPresenter(@NonNull LawyerBusinessInfoView view) {
    this.view = Preconditions.checkNotNull(view);
  }

  /**
  * @Desc 数据加载
  */
  public void fetchLawyerInfo() {
    // No request-specific keys are added before signing.
    HashMap<String, Object> params = new HashMap<>();
    addDisposable(Http.getShopApi()
            .getLawyerInfo(buildSignedParams(params))
            .compose(new IoSchedulerTransformer<LawyerInfoBean>())
            .subscribeWith(new CommonSubscriber<LawyerInfoBean>(){

              @Override
              protected void onSuccess(LawyerInfoBean model) {
                view.onSuccess(model);
              }

              @Override
              protected void onFailure(ApiException e) {
                view.onFailure(e.message);
              }
            }));
  }

  /**
  * @Desc 提交信息
  */
  public void submitInfo(HashMap<String,Object> params){
    // The caller fills params; results go to onLoaded and onFail rather than the onSuccess and
    // onFailure used by fetchLawyerInfo.
    addDisposable(Http.getShopApi()
        .submitLawyerInfo(buildSignedParams(params))
        .compose(new IoSchedulerTransformer<BaseCommonBean>())
        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
          @Override
          protected void onSuccess(BaseCommonBean model) {
            view.onLoaded(model);
          }

          @Override
          protected void onFailure(ApiException e) {
            view.onFail(e.message);
          }
        }));
  }
}
