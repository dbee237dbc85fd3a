/*
 * Callback contract for the record screen: ResultCallback typed to ExchangeCRecordBean, with the
 * onSuccess and onFailure that the presenter calls.
 */
package com.brimebex.seller.ui.myorder.aftersales.exchange.record;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.ExchangeCRecordBean;

public interface ExchangeRecordView extends ResultCallback<ExchangeCRecordBean> {
}
