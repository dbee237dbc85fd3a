/*
 * Callback through which ExchangeDetailPresenter delivers a loaded detail or an error message.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.ExchangeDetailBean;

public interface ExchangeDetailView extends ResultCallback<ExchangeDetailBean> {

}
