/*
 * Connects SelectBankCardActivity to its layout. It looks up the toolbar icon and the card list
 * and stores them in the activity's fields. It routes clicks on the icon and on the confirm button
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.brimebex.seller.ui.main.myasset.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View view2131296857;

  private View view2131296403;

  @UiThread
  public SelectBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the message text names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
    target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_bank_card_confirm, "method 'onViewClicked'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToolbarRight = null;
    target.rlv = null;

    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;

    this.target = null;
  }
}
