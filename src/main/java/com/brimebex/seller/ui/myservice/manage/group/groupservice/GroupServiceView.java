/*
 * Callbacks the presenter uses to report removal results, in addition to the list-update callbacks
 * it extends.
 */
package com.brimebex.seller.ui.myservice.manage.group.groupservice;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.GroupServiceBean;

public interface GroupServiceView extends UpdateCallback<GroupServiceBean> {

    void onRemoveSuccess(String suc);

    void onRemoveFailed(String msg);

}
