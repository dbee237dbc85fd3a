/*
 * Presenter for the full-screen picture screen. It keeps a view reference that checkNotNull
 * forbids being null, and it defines no requests.
 */
package com.brimebex.seller.ui.preview;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class BigPicPresenter extends BaseApiRequest {
    private BigPicShowView view;

    public BigPicPresenter(@NonNull BigPicShowView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
