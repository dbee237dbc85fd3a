/*
 * Sends the requests behind the change-number screen and reports each result to its ChangeTelView.
 * loadCaptcha makes no request: it builds an image URL from the configured host, the session uuid
 * and a module name, and hands it to the view. sendAuthCode and verifyAuthCode each sign their
 * parameters, register the subscription through addDisposable and run through
 * IoSchedulerTransformer. A send failure only shows a toast, while a verify failure goes to
 * onFail.
 */
package com.brimebex.seller.ui.account.manage.changetel.change;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 更换手机号
 */
public class ChangeTelPresenter extends BaseApiRequest {

  private ChangeTelView view;

  public ChangeTelPresenter(@NonNull ChangeTelView view) {
    // Guava's checkNotNull throws a NullPointerException for a null view, so the callbacks never
    // have to check it.
    this.view = Preconditions.checkNotNull(view);
  }

  public void loadCaptcha(){
    HashMap<String , Object> params = new HashMap<>();
    // The same session uuid is sent again with the SMS-code request in sendAuthCode.
    params.put("uuid", SessionStore.getStartUpBean().getUuid());
    params.put("module","VERIFY_NEW_MOBILE");
    // The query string built from params is appended to the host and path, and the full URL goes
    // to the view.
    String url = AppConfigLoader.getConfig().getHost()+"/security/captchaImage"+StringUtils.buildParams("get",params);
    view.showCaptcha(url);
  }

  public void sendAuthCode(String mobile,String captchaCode,String flowId) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobile", mobile);
    params.put("uuid", SessionStore.getStartUpBean().getUuid());
    params.put("captcha",captchaCode);
    params.put("flowId",flowId);

    // Parameters are signed before the call; addDisposable keeps the subscription with the
    // presenter.
    addDisposable(Http.getUserApi().sendNewMobileAuthCode(buildSignedParams(params))
        .compose(new IoSchedulerTransformer<>())
        .subscribeWith(new CommonSubscriber<SendAuth4OldTelBean>() {

          @Override protected void onSuccess(SendAuth4OldTelBean data) {
            view.onAuthCodeSent(data);
          }

          @Override protected void onFailure(ApiException e) {
            view.showToast(e.message);
          }
        }));
  }

  public void verifyAuthCode(String mobile,String code,String flowId) {
    Map<String, Object> params = new HashMap<>();
    params.put("mobile", mobile);
    params.put("authCode", code);
    params.put("flowId",flowId);
    // Unlike sendAuthCode, this request sends no uuid or captcha, only the mobile, the code and
    // flowId.
    addDisposable(Http.getUserApi().changeMobile(buildSignedParams(params))
        .compose(new IoSchedulerTransformer<>())
        .subscribeWith(new CommonSubscriber<BaseCommonBean>() {

          @Override protected void onSuccess(BaseCommonBean data) {
            view.onLoaded(data);
          }

          @Override protected void onFailure(ApiException e) {
            view.onFail(e.message);
          }
        }));
  }
}
