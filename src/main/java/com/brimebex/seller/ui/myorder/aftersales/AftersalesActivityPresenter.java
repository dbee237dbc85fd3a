/*
 * Presenter for the after-sales screen that only stores its view; Guava's checkNotNull throws
 * NullPointerException at construction if the view is null.
 */
package com.brimebex.seller.ui.myorder.aftersales;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class AftersalesActivityPresenter extends BaseApiRequest {

    private AftersalesActivityView view;

    public AftersalesActivityPresenter(@NonNull AftersalesActivityView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
