/*
 * Presenter for the file preview screen. It keeps a view reference that checkNotNull forbids being
 * null, and it defines no requests.
 */
package com.brimebex.seller.ui.preview;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class FileViewerPresenter extends BaseApiRequest {
    private FileViewerView view;

    public FileViewerPresenter(@NonNull FileViewerView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
