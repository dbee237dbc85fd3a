/*
 * View contract for registration: DetailCallback results, plus showing the image URL.
 */
package com.brimebex.seller.ui.account.register;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.model.RegisterBean;

public interface RegisterView extends DetailCallback<RegisterBean> {

    void showCaptcha(String url);
}
