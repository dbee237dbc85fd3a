/*
 * Binds AbsTitleDialog's six annotated view fields to the matching IDs in the inflated layout and
 * sends clicks from its three buttons to onViewClicked. The button views are also held in private
 * fields, so unbind can remove their click listeners after clearing the target's fields. A binding
 * works once: after unbind sets target to null, a second unbind throws.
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

public class AbsTitleDialog_ViewBinding<T extends AbsTitleDialog> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.btnDgLeft because unbind nulls the target fields before detaching
   * listeners.
   */
  private View viewBtnDgLeft;

  private View viewBtnDgRight;

  private View viewBtnDgConfirm;

  @UiThread
  public AbsTitleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDgTitle = Utils.findRequiredViewAsType(source, R.id.tv_dg_title, "field 'tvDgTitle'", TextView.class);
    target.tvDgMsg = Utils.findRequiredViewAsType(source, R.id.tv_dg_msg, "field 'tvDgMsg'", TextView.class);
    // findRequiredView throws if the ID is absent. castView then checks that the view is an
    // AppCompatButton, using the quoted text in any error.
    view = Utils.findRequiredView(source, R.id.btn_dg_l, "field 'btnDgLeft' and method 'onViewClicked'");
    target.btnDgLeft = Utils.castView(view, R.id.btn_dg_l, "field 'btnDgLeft'", AppCompatButton.class);
    viewBtnDgLeft = view;
    // The debouncing listener ignores a click arriving too soon after a previous one, so a quick
    // double tap produces one onViewClicked call.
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
    // The container is bound without a listener; setupViews only toggles its visibility.
    target.llyDgCancelConfirm = Utils.findRequiredViewAsType(source, R.id.lly_dg_cancel_confirm, "field 'llyDgCancelConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Second and later calls fail here because target was cleared at the end of the first.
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
