/*
 * Binds LawyerAuthActivity's two status labels and submit button to the layout. It routes clicks
 * on the submit button and both info rows to the activity's onViewClicked through debounced
 * listeners. unbind reverses this by clearing the three activity fields, the three listeners and
 * then target, so a repeated call throws IllegalStateException.
 */
package com.brimebex.seller.ui.account.userauth.lawyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * target is the only link back to the activity. unbind nulls it last and checks it first to catch
 * a second call.
 */
public class LawyerAuthActivity_ViewBinding<T extends LawyerAuthActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  private View viewMainInfo;

  private View viewAptitudeInfo;

  @UiThread
  public LawyerAuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvMainStatus = Utils.findRequiredViewAsType(source, R.id.tv_main_status, "field 'mTvMainStatus'", TextView.class);
    target.mTvAptitudeStatus = Utils.findRequiredViewAsType(source, R.id.tv_aptitude_status, "field 'mTvAptitudeStatus'", TextView.class);
    // Looked up once as a plain View, so the same reference can be cast to AppCompatButton for the
    // field and kept in viewSubmit for unbind.
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(viewSubmit, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap submits once.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewMainInfo = Utils.findRequiredView(source, R.id.layout_main_info, "method 'onViewClicked'");
    viewMainInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewAptitudeInfo = Utils.findRequiredView(source, R.id.layout_aptitude_info, "method 'onViewClicked'");
    viewAptitudeInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMainStatus = null;
    target.mTvAptitudeStatus = null;
    target.mBtnSubmit = null;

    // Listeners are cleared because each one captures target. Leaving them on the views would keep
    // the activity reachable after unbinding.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewMainInfo.setOnClickListener(null);
    viewMainInfo = null;
    viewAptitudeInfo.setOnClickListener(null);
    viewAptitudeInfo = null;

    this.target = null;
  }
}
