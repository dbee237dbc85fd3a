/*
 * Callback contract between ChatActivityPresenter and ChatActivity: a ResultCallback typed to
 * ServiceLinkBean, with nothing added.
 */
package com.brimebex.seller.ui.main.message.chat;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.datadictionary.ServiceLinkBean;

public interface ChatActivityView extends ResultCallback<ServiceLinkBean> {
}
