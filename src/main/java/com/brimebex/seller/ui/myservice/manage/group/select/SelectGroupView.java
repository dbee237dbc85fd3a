/*
 * Joins the two callback interfaces so SelectGroupPresenter can send group-list pages and
 * BaseCommonBean save results to one view.
 */
package com.brimebex.seller.ui.myservice.manage.group.select;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.GroupListBean;

public interface SelectGroupView extends UpdateCallback<GroupListBean>, DetailCallback<BaseCommonBean> {

}
