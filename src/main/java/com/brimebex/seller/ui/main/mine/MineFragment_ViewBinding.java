/*
 * Connects a MineFragment to its inflated layout. The constructor finds four TextViews by id,
 * stores them in the fragment's fields and routes clicks on the message-tips icon to
 * onViewClicked. unbind undoes this by clearing those fields and the listener, so the fragment no
 * longer holds the views. A binding can be unbound only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.brimebex.seller.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  private View viewMsgTips;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvLawyerName = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_name, "field 'tvLawyerName'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvSuccessCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_successcase_num, "field 'tvSuccessCaseNum'", TextView.class);
    target.tvFailCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_failcase_num, "field 'tvFailCaseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_workbench_msg_tips, "method 'onViewClicked'");
    viewMsgTips = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a fast double tap
    // opens settings once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLawyerName = null;
    target.tvCustomerNum = null;
    target.tvSuccessCaseNum = null;
    target.tvFailCaseNum = null;

    // The listener is removed before the reference is dropped, because it captures the fragment
    // and would otherwise keep it reachable through the view.
    viewMsgTips.setOnClickListener(null);
    viewMsgTips = null;

    this.target = null;
  }
}
