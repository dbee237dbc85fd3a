/*
 * Receives presenter results: first-page and next-page data as untyped objects that implementers
 * cast to MesssageListBean, plus failure messages.
 */
package com.brimebex.seller.ui.main.message.list;

import com.brimebex.seller.common.base.view.UpdateCallback;
import com.brimebex.seller.model.MesssageListBean;

public interface MessageListView {
    void showMessages(Object update);

    void showMoreMessages(Object update);

    void onWarning(String warning);
}
