/*
 * Callback contract for the card picker: the result callback carries the card list, and the detail
 * callback carries the delete reply.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BankCardListBean;
import com.brimebex.seller.model.BaseCommonBean;

import java.util.List;

public interface SelectBankCardView extends ResultCallback<List<BankCardListBean>>, DetailCallback<BaseCommonBean> {
}
