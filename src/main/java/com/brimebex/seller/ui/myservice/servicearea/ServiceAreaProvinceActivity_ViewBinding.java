/*
 * Finds the all-cities checkbox, header layout, province list and toolbar right text of
 * ServiceAreaProvinceActivity in the given root view and stores them in its fields. A lookup
 * throws if its id is missing or the view has the wrong type. No listeners are attached here.
 * unbind nulls the four fields and throws if it is called again.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ServiceAreaProvinceActivity_ViewBinding<T extends ServiceAreaProvinceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ServiceAreaProvinceActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.cbAllcity = Utils.findRequiredViewAsType(source, R.id.cb_allcity, "field 'cbAllcity'", AppCompatCheckBox.class);
        target.rlyServiceAreaHeader = Utils.findRequiredViewAsType(source, R.id.rly_service_area_header, "field 'rlyServiceAreaHeader'", RelativeLayout.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_service_area, "field 'rlv'", RecyclerView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target becomes null at the end of the first unbind, which this check detects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cbAllcity = null;
        target.rlyServiceAreaHeader = null;
        target.rlv = null;
        target.tvToolbarRight = null;

        this.target = null;
    }
}
