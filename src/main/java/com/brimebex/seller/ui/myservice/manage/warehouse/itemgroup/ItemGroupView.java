/*
 * Declares nothing of its own: the callbacks ItemGroupPresenter uses come from ResultCallback for
 * the group list and DetailCallback for the removal result.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup;

import com.brimebex.seller.common.base.view.DetailCallback;
import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.ItemGroupBean;

import java.util.List;

public interface ItemGroupView extends ResultCallback<List<ItemGroupBean>>, DetailCallback<BaseCommonBean> {

}
