/*
 * Joins the callbacks the presenter uses for lawyer-info load results and the BaseCommonBean
 * results of submitting.
 */
package com.brimebex.seller.ui.account.userauth.lawyer.businessinfo;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.LawyerInfoBean;

public interface LawyerBusinessInfoView extends ResultCallback<LawyerInfoBean>, DetailCallback<BaseCommonBean> {
}
