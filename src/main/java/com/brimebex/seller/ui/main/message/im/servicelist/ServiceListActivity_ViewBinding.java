/*
 * Wires ServiceListActivity's views. The constructor finds the recycler, refresh layout and submit
 * button by id under source, assigns them to the activity's fields, and routes submit clicks to
 * onViewClicked through a debouncing listener. unbind undoes each step and drops the target, so it
 * may be called only once.
 */
package com.brimebex.seller.ui.main.message.im.servicelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class ServiceListActivity_ViewBinding<T extends ServiceListActivity> implements Unbinder {
  protected T target;

  private View viewSubmit;

  @UiThread
  public ServiceListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv_services, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Required lookups throw if the id is absent from the inflated layout, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tvbtn_service_list_submit, "field 'tvbtnServiceListSubmit' and method 'onViewClicked'");
    target.tvbtnServiceListSubmit = Utils.castView(view, R.id.tvbtn_service_list_submit, "field 'tvbtnServiceListSubmit'", TextView.class);
    // Kept so that unbind can detach the click listener.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlv = null;
    target.refreshLayout = null;
    target.tvbtnServiceListSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
