/*
 * Finds the four SelectBmcActivity views by id, stores them in the activity's fields, and sends a
 * click on any of them to onViewClicked through a DebouncingOnClickListener, which ignores a click
 * arriving right after another. unbind reverses this: it nulls the fields, removes each listener
 * and drops the views, and it may run only once.
 */
package com.brimebex.seller.ui.login.selectservice;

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

public class SelectBmcActivity_ViewBinding<T extends SelectBmcActivity> implements Unbinder {
  protected T target;

  /**
   * Each view is kept so unbind can remove the listener it was given.
   */
  private View laywerView;

  private View officeView;

  private View submitView;

  private View toolbarRightView;

  @UiThread
  public SelectBmcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, then castView checks the class; the quoted
    // text names the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.lly_sel_bmc_laywer, "field 'llySelBmcLaywer' and method 'onViewClicked'");
    target.llySelBmcLaywer = Utils.castView(view, R.id.lly_sel_bmc_laywer, "field 'llySelBmcLaywer'", LinearLayout.class);
    laywerView = view;
    // All four listeners call the same method, and onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_sel_bmc_office, "field 'llySelBmcOffice' and method 'onViewClicked'");
    target.llySelBmcOffice = Utils.castView(view, R.id.lly_sel_bmc_office, "field 'llySelBmcOffice'", LinearLayout.class);
    officeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_bmc_submit, "field 'btnSelectBmcSubmit' and method 'onViewClicked'");
    target.btnSelectBmcSubmit = Utils.castView(view, R.id.btn_select_bmc_submit, "field 'btnSelectBmcSubmit'", AppCompatButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llySelBmcLaywer = null;
    target.llySelBmcOffice = null;
    target.btnSelectBmcSubmit = null;
    target.tvToolbarRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    laywerView.setOnClickListener(null);
    laywerView = null;
    officeView.setOnClickListener(null);
    officeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    this.target = null;
  }
}
