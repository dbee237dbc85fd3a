/*
 * Connects an OpenInfoActivity to the views in its layout. It looks up each required view by id
 * and assigns four of them to the activity's fields. It also attaches debounced click listeners to
 * three views, and each listener forwards to the activity's single onViewClicked handler. The
 * binder keeps the target and the three clickable views so that unbind can detach the listeners
 * and clear the fields.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.info;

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

public class OpenInfoActivity_ViewBinding<T extends OpenInfoActivity> implements Unbinder {
  protected T target;

  private View viewTvArriveDate;

  private View viewIvEditOpenInfoUpload;

  private View viewBtnSave;

  @UiThread
  public OpenInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if the view is missing. This view is
    // looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_arrive_date, "field 'tvArriveDate' and method 'onViewClicked'");
    target.tvArriveDate = Utils.castView(view, R.id.tv_arrive_date, "field 'tvArriveDate'", TextView.class);
    viewTvArriveDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edArriveCourt = Utils.findRequiredViewAsType(source, R.id.ed_arrive_court, "field 'edArriveCourt'", EditText.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rv_edit_open_info_upload, "field 'rlvImage'", RecyclerView.class);
    target.edOpenInfoRemark = Utils.findRequiredViewAsType(source, R.id.ed_open_info_remark, "field 'edOpenInfoRemark'", EditText.class);
    // The upload icon is bound only for its click listener, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_edit_open_info_upload, "method 'onViewClicked'");
    viewIvEditOpenInfoUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvArriveDate = null;
    target.edArriveCourt = null;
    target.rlvImage = null;
    target.edOpenInfoRemark = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    viewTvArriveDate.setOnClickListener(null);
    viewTvArriveDate = null;
    viewIvEditOpenInfoUpload.setOnClickListener(null);
    viewIvEditOpenInfoUpload = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
