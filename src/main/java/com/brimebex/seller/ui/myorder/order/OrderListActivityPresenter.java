/*
 * Holds the OrderListActivityView it is built with, failing at construction with a
 * NullPointerException from Preconditions.checkNotNull when that view is null.
 */
package com.brimebex.seller.ui.myorder.order;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class OrderListActivityPresenter extends BaseApiRequest {
    private OrderListActivityView view;

    public OrderListActivityPresenter(@NonNull OrderListActivityView view) {
        this.view = Preconditions.checkNotNull(view);
    }


}
