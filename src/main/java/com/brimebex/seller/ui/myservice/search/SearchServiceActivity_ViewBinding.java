/*
 * Attaches SearchServiceActivity's fields to its layout. The constructor finds six views by id and
 * casts the back icon and the right toolbar text to their types. Clicks on both of these go to the
 * same onViewClicked, which tells them apart by id. unbind nulls every field, removes both
 * listeners and finally drops the target.
 */
package com.brimebex.seller.ui.myservice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brimebex.seller.R;

public class SearchServiceActivity_ViewBinding<T extends SearchServiceActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. A null value here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * These two references exist only so that unbind can detach the click listeners. The matching
   * fields on the target are nulled separately.
   */
  private View viewToolbarBack;

  private View viewToolbarRight;

  @UiThread
  public SearchServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onViewClicked'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearchInput = Utils.findRequiredViewAsType(source, R.id.edt_search_input, "field 'edtSearchInput'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onViewClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rlv_search_history, "field 'rlvSearchHistory'", RecyclerView.class);
    // The rlv_search id binds to rlvOrderlist, the results list that the activity fills, which is
    // separate from the history list.
    target.rlvOrderlist = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlvOrderlist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivToolbarBack = null;
    target.edtSearchInput = null;
    target.tvToolbarRight = null;
    target.rlvSearchHistory = null;
    target.rlvOrderlist = null;
    target.refreshLayout = null;

    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;


    this.target = null;
  }
}
