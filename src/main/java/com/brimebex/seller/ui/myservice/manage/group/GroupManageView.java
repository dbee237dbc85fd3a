/*
 * Presenter callbacks: list results through UpdateCallback, plus the two delete outcomes.
 */
package com.brimebex.seller.ui.myservice.manage.group;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.GroupListBean;

/**
 * 描述: 分组管理
 */

public interface GroupManageView extends UpdateCallback<GroupListBean> {
    void onDeleteSuccess(String msg);
    void onDeleteFailed(String msg);
}
