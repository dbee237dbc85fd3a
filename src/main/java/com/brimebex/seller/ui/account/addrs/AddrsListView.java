/*
 * Callbacks AddrsListPresenter uses to report list loads through ResultCallback, plus delete and
 * default-address outcomes.
 */
package com.brimebex.seller.ui.account.addrs;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.AddrsListBean;

/**
 * List view
 */

public interface AddrsListView extends ResultCallback<AddrsListBean> {

    void onDeleteSuccess(String successmsg);

    void onDefaultSuccess(String msg);

    void onDefaultError(String msg);

}
