/*
 * Presenter for the About screen; it only stores a non-null view reference.
 */
package com.brimebex.seller.ui.about;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class AboutPresenter extends BaseApiRequest {

    private AboutView view;

    public AboutPresenter(@NonNull AboutView view) {
        // checkNotNull throws NullPointerException on a null view.
        this.view = Preconditions.checkNotNull(view);
    }

}
