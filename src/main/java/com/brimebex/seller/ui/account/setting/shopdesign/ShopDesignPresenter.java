/*
 * Presenter that holds a ShopDesignView, rejecting null at construction; it sends no requests of
 * its own.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class ShopDesignPresenter extends BaseApiRequest {
    private ShopDesignView view;

    public ShopDesignPresenter(@NonNull ShopDesignView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
