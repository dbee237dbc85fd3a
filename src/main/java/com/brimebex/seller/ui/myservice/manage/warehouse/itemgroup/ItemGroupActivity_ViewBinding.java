/*
 * Binds ItemGroupActivity's three view fields from its layout and clears them again. The
 * constructor looks each view up by id and casts it. unbind sets the fields and the stored target
 * to null.
 */
package com.brimebex.seller.ui.myservice.manage.warehouse.itemgroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ItemGroupActivity_ViewBinding<T extends ItemGroupActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ItemGroupActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.tvItemGroupDefult = Utils.findRequiredViewAsType(source,
                R.id.tv_item_group_defult, "field 'tvItemGroupDefult'", TextView.class);
        target.llyItemGroupDefault = Utils.findRequiredViewAsType(source,
                R.id.lly_item_group_default, "field 'llyItemGroupDefault'", LinearLayout.class);
        target.rlvItemGroup = Utils.findRequiredViewAsType(source, R.id.rlv_item_group, "field "
                + "'rlvItemGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so unbind may be called only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvItemGroupDefult = null;
        target.llyItemGroupDefault = null;
        target.rlvItemGroup = null;

        // Dropping the target releases the activity, and it also marks this binding as spent.
        this.target = null;
    }
}
