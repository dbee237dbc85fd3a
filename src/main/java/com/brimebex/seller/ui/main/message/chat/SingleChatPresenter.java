/*
 * Presenter for SingleChatActivity that only holds its view, rejecting a null view at construction
 * through checkNotNull. It issues no requests.
 */
package com.brimebex.seller.ui.main.message.chat;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class SingleChatPresenter extends BaseApiRequest {
    private SingleChatView view;
    public SingleChatPresenter(@NonNull SingleChatView singleChatView) {
        this.view = Preconditions.checkNotNull(singleChatView);
    }
}
