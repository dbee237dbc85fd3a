/*
 * Connects the authentication screen's two status labels and its submit button to the target
 * activity. Clicks on the submit button and on both section layouts go to onViewClicked. The two
 * layouts are only clickable, so they get listeners but no fields on the target. unbind clears the
 * fields, detaches the three listeners and drops the target, and a second call throws.
 */
package com.brimebex.seller.ui.account.userauth.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class CompanyAuthActivity_ViewBinding<T extends CompanyAuthActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewMainInfo;

  private View viewAptitudeInfo;

  private View viewSubmit;

  @UiThread
  public CompanyAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMainStatus = Utils.findRequiredViewAsType(source, R.id.tv_main_status, "field 'mTvMainStatus'", TextView.class);
    target.mTvAptitudeStatus = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_status, "field 'mTvAptitudeStatus'", TextView.class);
    // Submit needs both a field and a listener, so it is found untyped and cast separately.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layouts are bound only for their clicks, yet a missing layout still makes the binding
    // fail.
    view = Utils.findRequiredView(source, R.id.layout_main_info, "method 'onViewClicked'");
    viewMainInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_aptitude_info, "method 'onViewClicked'");
    viewAptitudeInfo = view;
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
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMainStatus = null;
    target.mTvAptitudeStatus = null;
    target.mBtnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMainInfo.setOnClickListener(null);
    viewMainInfo = null;
    viewAptitudeInfo.setOnClickListener(null);
    viewAptitudeInfo = null;

    this.target = null;
  }
}
