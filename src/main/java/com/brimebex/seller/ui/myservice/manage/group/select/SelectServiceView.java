/*
 * Joins the two callback interfaces so SelectServicePresenter can send selectable-service pages
 * and BaseCommonBean save results to one view.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.SelectServiceBean;

public interface SelectServiceView extends UpdateCallback<SelectServiceBean>, DetailCallback<BaseCommonBean> {

}
