/*
 * Holds an InviteView but issues no requests; it only ties the view to BaseApiRequest.
 */
package com.brimebex.seller.ui.videochat.invite;

import android.support.annotation.NonNull;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class InvitePresenter extends BaseApiRequest {
    private InviteView view;

    public InvitePresenter(@NonNull InviteView view) {
        this.view = view;
    }
}
