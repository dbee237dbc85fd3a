/*
 * Wires a NewBottomListDialog's list and cancel views out of an inflated layout and releases them
 * again. The constructor fills the dialog's fields from the given root view, and unbind empties
 * them; unbind can run only once per binding.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class NewBottomListDialog_ViewBinding<T extends NewBottomListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NewBottomListDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, when the id is absent from
    // the layout or the view has another type.
    target.rlvNewListBottomDialog = Utils.findRequiredViewAsType(source, R.id.rlv_new_list_bottom_dialog, "field 'rlvNewListBottomDialog'", RecyclerView.class);
    target.tvDgCancel = Utils.findRequiredViewAsType(source, R.id.tv_dg_cancel, "field 'tvDgCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvNewListBottomDialog = null;
    target.tvDgCancel = null;

    this.target = null;
  }
}
