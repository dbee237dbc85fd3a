/*
 * Binds the save TextView and the city RecyclerView of SelectedCitysActivity from the given root
 * view, and routes save clicks to onViewClicked through ButterKnife's debouncing listener. unbind
 * clears those references and the listener, and may be called only once.
 */
package com.brimebex.seller.ui.myservice.servicearea;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SelectedCitysActivity_ViewBinding<T extends SelectedCitysActivity> implements Unbinder {
    protected T target;

    private View llySelectedCitysSaveView;

    @UiThread
    public SelectedCitysActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming both the field and the click method
        // in its message.
        view = Utils.findRequiredView(source, R.id.lly_selected_citys_save, "field 'llySelectedCitysSave' and method 'onViewClicked'");
        target.llySelectedCitysSave = Utils.castView(view, R.id.lly_selected_citys_save, "field 'llySelectedCitysSave'", TextView.class);
        // The raw view is kept so unbind can detach its click listener later.
        llySelectedCitysSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rlvSelectedCity = Utils.findRequiredViewAsType(source, R.id.rlv_selected_city, "field 'rlvSelectedCity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llySelectedCitysSave = null;
        target.rlvSelectedCity = null;

        llySelectedCitysSaveView.setOnClickListener(null);
        llySelectedCitysSaveView = null;

        this.target = null;
    }
}
