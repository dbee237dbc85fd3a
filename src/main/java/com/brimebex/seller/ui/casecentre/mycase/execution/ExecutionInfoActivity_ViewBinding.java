/*
 * Connects ExecutionInfoActivity to its layout. It fills tvRight, rlvImage and edtRemark, and
 * sends clicks on the toolbar's right text, the upload icon, and the save and finish buttons to
 * onViewClick. Each clicked view is kept in a field so unbind can remove its listener. unbind also
 * nulls the activity's fields and throws if called a second time.
 */
package com.brimebex.seller.ui.casecentre.mycase.execution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class ExecutionInfoActivity_ViewBinding<T extends ExecutionInfoActivity> implements Unbinder {
  protected T target;

  private View toolbarRightView;

  private View uploadView;

  private View saveView;

  private View finishView;

  @UiThread
  public ExecutionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This id is both a bound field and a click target. So the view is found once and then cast,
    // and the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, then forwards the view to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Plain field lookups, each failing with its quoted description if the id is missing or the
    // view has another type.
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_execution_info_upload, "field 'rlvImage'", RecyclerView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_execution_info_remark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_execution_info_upload, "method 'onViewClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execution_info_save, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_execution_info_finish, "method 'onViewClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared by the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.rlvImage = null;
    target.edtRemark = null;

    // After these calls the four views hold no listener that reaches back to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
