/*
 * Binds CreateGroupActivity's annotated view fields to the views in the given layout and routes
 * save-button clicks to onViewClicked. The constructor looks up each view by id. unbind later
 * nulls those fields and removes the listener so the activity's views are released. unbind may run
 * only once.
 */
package com.brimebex.seller.ui.myservice.manage.group.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {

    protected T target;
    private View saveButton;

    @UiThread
    public CreateGroupActivity_ViewBinding( final T target, View source) {
        this.target = target;

        target.edtCreateGroupName = Utils.findRequiredViewAsType(source, R.id.edt_create_group_name, "field 'edtCreateGroupName'", TextInputEditText.class);
        target.edtCreateGroupDes = Utils.findRequiredViewAsType(source, R.id.edt_create_group_des, "field 'edtCreateGroupDes'", TextInputEditText.class);
        target.cbCreateGroupIsShownameOnpage = Utils.findRequiredViewAsType(source, R.id.cb_create_group_is_showname_onpage, "field 'cbCreateGroupIsShownameOnpage'", CheckBox.class);
        // The save button is looked up once and kept in saveButton for unbind, then cast to
        // AppCompatButton for the activity's field.
        target.btnCreateGroupSave = Utils.castView(saveButton = Utils.findRequiredView(source, R.id.btn_create_group_save, "field 'btnCreateGroupSave' and method 'onViewClicked'"), R.id.btn_create_group_save, "field 'btnCreateGroupSave'", AppCompatButton.class);
        // The debouncing listener ignores a rapid repeat click, so a double tap calls
        // onViewClicked once rather than sending two create requests.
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
        // target is null only after an earlier unbind, so a second call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtCreateGroupName = null;
        target.edtCreateGroupDes = null;
        target.cbCreateGroupIsShownameOnpage = null;
        target.btnCreateGroupSave = null;

        // Removing the listener drops the button's reference back to the activity through the
        // anonymous class.
        saveButton.setOnClickListener(null);
        saveButton = null;

        this.target = null;
    }
}
