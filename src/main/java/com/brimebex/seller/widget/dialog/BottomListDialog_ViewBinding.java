/*
 * Binds BottomListDialog's list and cancel button fields to their IDs in source and clears them in
 * unbind. It installs no click listeners, because BottomListDialog wires the cancel button and the
 * list itself in setupViews.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class BottomListDialog_ViewBinding<T extends BottomListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BottomListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.lvListDg = Utils.findRequiredViewAsType(source, R.id.lv_list_dg, "field 'lvListDg'", ListView.class);
    target.btnDgCancel = Utils.findRequiredViewAsType(source, R.id.btn_dg_cancel, "field 'btnDgCancel'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvListDg = null;
    target.btnDgCancel = null;

    this.target = null;
  }
}
