/*
 * Holds the scene screen's view, which Guava's checkNotNull rejects at construction if it is null.
 * It sends no requests of its own.
 */
package com.brimebex.seller.ui.myservice.scene;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class ScenePresenter extends BaseApiRequest {
    private SceneView view;

    public ScenePresenter(@NonNull SceneView baseView) {
        // 检查 baseView 是否为 null
        this.view = Preconditions.checkNotNull(baseView);
    }

}
