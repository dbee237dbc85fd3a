/*
 * Keeps the detail screen's view, rejecting null at construction through Guava's checkNotNull, and
 * adds no requests to BaseApiRequest.
 */
package com.brimebex.seller.ui.main.message.detail;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class MsgDetailPresenter extends BaseApiRequest {

    private MsgDetailView view;

    public MsgDetailPresenter(@NonNull MsgDetailView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
