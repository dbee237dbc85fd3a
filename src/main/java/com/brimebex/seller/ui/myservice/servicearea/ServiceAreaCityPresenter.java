/*
 * Presenter for the city screen that only keeps its view; checkNotNull throws NullPointerException
 * when the view is null.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;

public class ServiceAreaCityPresenter extends BaseApiRequest {
    private ServiceAreaCityView view;

    public ServiceAreaCityPresenter(@NonNull ServiceAreaCityView view) {
        this.view = Preconditions.checkNotNull(view);
    }
}
