/*
 * ButterKnife binding for ShopDesActivity. The constructor finds the description field and the
 * save button in the source view, sets them on the activity and routes debounced clicks to
 * onViewClicked. unbind nulls those fields, removes the listener and clears the target; a second
 * call throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.setting.shopdesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ShopDesActivity_ViewBinding<T extends ShopDesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save button so that unbind can detach its listener.
   */
  private View saveView;

  @UiThread
  public ShopDesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtShopDes = Utils.findRequiredViewAsType(source, R.id.edt_shop_des, "field 'edtShopDes'", TextInputEditText.class);
    // The lookup fails with an error naming the field and the method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_shop_des_save, "field 'btnShopDesSave' and method 'onViewClicked'");
    target.btnShopDesSave = Utils.castView(view, R.id.btn_shop_des_save, "field 'btnShopDesSave'", AppCompatButton.class);
    saveView = view;
    // Repeated taps close together call onViewClicked once, so the result is set once.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target field also records whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtShopDes = null;
    target.btnShopDesSave = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
