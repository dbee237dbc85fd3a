/*
 * Connects CaseDetailActivity's two view fields and its toolbar click handler to the inflated
 * layout, and undoes both on unbind. The constructor looks up each view by id, throwing when a
 * required view is missing, and wraps the toolbar click in a debouncing listener that forwards to
 * onViewClicked. unbind clears the fields and the listener and may run only once.
 */
package com.brimebex.seller.ui.casecentre.casedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CaseDetailActivity_ViewBinding<T extends CaseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View toolbarRightView;

  @UiThread
  public CaseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.indCaseDetail = Utils.findRequiredViewAsType(source, R.id.indicator_case_detail, "field 'indCaseDetail'", MagicIndicator.class);
    target.vpCaseDetail = Utils.findRequiredViewAsType(source, R.id.vp_case_detail, "field 'vpCaseDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onViewClicked'");
    toolbarRightView = view;
    // The debouncing listener drops taps that follow too closely on another, so rapid repeats
    // don't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indCaseDetail = null;
    target.vpCaseDetail = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

    // Clearing the target last is what arms the check above for any later call.
    this.target = null;
  }
}
