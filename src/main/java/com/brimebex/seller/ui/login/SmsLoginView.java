/*
 * Has no methods of its own; the onLoaded and onFail callbacks that SmsLoginPresenter calls come
 * from DetailCallback.
 */
package com.brimebex.seller.ui.login;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.SmsLoginAuthBean;

public interface SmsLoginView extends DetailCallback<SmsLoginAuthBean> {

}
