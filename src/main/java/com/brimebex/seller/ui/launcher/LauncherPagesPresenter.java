/*
 * Presenter for the intro pages; it only keeps a non-null view reference and issues no requests.
 */
package com.brimebex.seller.ui.launcher;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class LauncherPagesPresenter extends BaseApiRequest {

    private LauncherPagesView view;

    public LauncherPagesPresenter(@NonNull LauncherPagesView view) {
        // checkNotNull throws NullPointerException on a null view, so a missing view fails at
        // construction.
        this.view = Preconditions.checkNotNull(view);
    }


}
