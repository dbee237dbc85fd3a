/*
 * Connects AddrsListActivity's three view fields to views in the inflated layout and sends clicks
 * on the add button to onViewClicked. unbind undoes each step and throws IllegalStateException if
 * called a second time.
 */
package com.brimebex.seller.ui.account.addrs;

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

public class AddrsListActivity_ViewBinding<T extends AddrsListActivity> implements Unbinder {
  protected T target;

  private View tvAddrsAddView;

  @UiThread
  public AddrsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlvAdds = Utils.findRequiredViewAsType(source, R.id.rlv_adds, "field 'rlvAdds'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_addrs_add, "field 'tvAddrsAdd' and method 'onViewClicked'");
    target.tvAddrsAdd = Utils.castView(view, R.id.tv_addrs_add, "field 'tvAddrsAdd'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field is nulled.
    tvAddrsAddView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvAdds = null;
    target.refreshLayout = null;
    target.tvAddrsAdd = null;

    // Removing the listener drops its reference to the activity.
    tvAddrsAddView.setOnClickListener(null);
    tvAddrsAddView = null;

    this.target = null;
  }
}
