/*
 * Binds UpdateGroupDesActivity's text field by id and routes save-button clicks to onViewClicked.
 * The button is not stored on the activity; it is held here only so unbind can remove its
 * listener. unbind clears both and may run only once.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class UpdateGroupDesActivity_ViewBinding<T extends UpdateGroupDesActivity> implements Unbinder {

    protected T target;
    private View saveButton;

    @UiThread
    public UpdateGroupDesActivity_ViewBinding( final T target, View source) {
        this.target = target;

        target.edtGroupnameName = Utils.findRequiredViewAsType(source, R.id.edt_groupname_name, "field 'edtGroupnameName'", TextInputEditText.class);
        // Looked up only for its click listener. A missing id makes this throw.
        saveButton = Utils.findRequiredView(source, R.id.btn_update_groupname_save, "method 'onViewClicked'");
        // The debouncing listener collapses a rapid double tap into one onViewClicked call, so a
        // single update request is sent.
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtGroupnameName = null;

        saveButton.setOnClickListener(null);
        saveButton = null;

        this.target = null;
    }
}
