/*
 * Holds a PayResultView, rejecting null through Preconditions, and sends no requests of its own.
 */
package com.brimebex.seller.ui.pay;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class PayResultPresenter extends BaseApiRequest {

    private PayResultView view;

    public PayResultPresenter(@NonNull PayResultView view) {
        this.view = Preconditions.checkNotNull(view);
    }

}
