/*
 * Binds GroupDetailActivity's list view by id and clears it again in unbind. The constructor
 * throws if the list view is missing or of another type, and unbind may run only once.
 */
package com.brimebex.seller.ui.myservice.manage.group.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {

    protected T target;

    @UiThread
    public GroupDetailActivity_ViewBinding( T target, View source) {
        this.target = target;

        target.lvGroupDetail = Utils.findRequiredViewAsType(source, R.id.lv_group_detail, "field 'lvGroupDetail'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvGroupDetail = null;

        this.target = null;
    }
}
