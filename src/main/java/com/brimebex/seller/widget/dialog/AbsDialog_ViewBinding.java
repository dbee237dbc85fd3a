/*
 * Connects AbsDialog's annotated fields and its onViewClicked handler to the views of an inflated
 * layout, and undoes that link in unbind. The constructor looks up each required ID in source and
 * routes clicks on all three buttons to the same target method. It also keeps the button views so
 * their listeners can be removed later. Each binding can be unbound once; a second call throws.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class AbsDialog_ViewBinding<T extends AbsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those first and still needs these
   * references to detach the click listeners.
   */
  private View viewBtnDgLeft;

  private View viewBtnDgRight;

  private View viewBtnDgConfirm;

  @UiThread
  public AbsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception mentioning the quoted field text if the ID is
    // missing or the view has another type.
    target.tvDgTitle = Utils.findRequiredViewAsType(source, R.id.tv_dg_title, "field 'tvDgTitle'", TextView.class);
    target.tvDgMsg = Utils.findRequiredViewAsType(source, R.id.tv_dg_msg, "field 'tvDgMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dg_l, "field 'btnDgLeft' and method 'onViewClicked'");
    target.btnDgLeft = Utils.castView(view, R.id.btn_dg_l, "field 'btnDgLeft'", AppCompatButton.class);
    viewBtnDgLeft = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another, so
    // a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dg_r, "field 'btnDgRight' and method 'onViewClicked'");
    target.btnDgRight = Utils.castView(view, R.id.btn_dg_r, "field 'btnDgRight'", AppCompatButton.class);
    viewBtnDgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dg_confirm, "field 'btnDgConfirm' and method 'onViewClicked'");
    target.btnDgConfirm = Utils.castView(view, R.id.btn_dg_confirm, "field 'btnDgConfirm'", AppCompatButton.class);
    viewBtnDgConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llyDgCancelConfirm = Utils.findRequiredViewAsType(source, R.id.lly_dg_cancel_confirm, "field 'llyDgCancelConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, by which time target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDgTitle = null;
    target.tvDgMsg = null;
    target.btnDgLeft = null;
    target.btnDgRight = null;
    target.btnDgConfirm = null;
    target.llyDgCancelConfirm = null;

    viewBtnDgLeft.setOnClickListener(null);
    viewBtnDgLeft = null;
    viewBtnDgRight.setOnClickListener(null);
    viewBtnDgRight = null;
    viewBtnDgConfirm.setOnClickListener(null);
    viewBtnDgConfirm = null;

    this.target = null;
  }
}
