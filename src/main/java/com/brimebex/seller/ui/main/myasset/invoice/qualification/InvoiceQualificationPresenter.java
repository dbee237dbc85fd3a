/*
 * Stores the activity's view contract and rejects null at construction through
 * Preconditions.checkNotNull; any request behaviour comes from BaseApiRequest.
 */
package com.brimebex.seller.ui.main.myasset.invoice.qualification;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class InvoiceQualificationPresenter extends BaseApiRequest {

    private InvoiceQualificationView view;

    public InvoiceQualificationPresenter(@NonNull InvoiceQualificationView view) {
        this.view = Preconditions.checkNotNull(view);
    }

}
