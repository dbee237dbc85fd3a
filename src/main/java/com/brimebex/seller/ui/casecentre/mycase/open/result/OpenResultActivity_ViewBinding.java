/*
 * Connects an OpenResultActivity to its layout's views. It looks up each required view by id and
 * assigns four of them to the activity's fields. Three views, the result text, the upload icon and
 * the save button, get debounced click listeners that all forward to onViewClicked. The binder
 * keeps the target and those three views so that unbind can remove the listeners and clear every
 * field. unbind may run only once.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OpenResultActivity_ViewBinding<T extends OpenResultActivity> implements Unbinder {
  protected T target;

  private View viewTvOpenResult;

  private View viewIvEditOpenResultUpload;

  private View viewBtnSave;

  @UiThread
  public OpenResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the tvOpenResult field and as a click source. The description
    // string appears only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_open_result, "field 'tvOpenResult' and method 'onViewClicked'");
    target.tvOpenResult = Utils.castView(view, R.id.tv_open_result, "field 'tvOpenResult'", TextView.class);
    viewTvOpenResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the hearing-info screen, the upload icon is also stored as a field, because the
    // activity changes its image and visibility.
    view = Utils.findRequiredView(source, R.id.iv_edit_open_result_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_edit_open_result_upload, "field 'ivUpload'", ImageView.class);
    viewIvEditOpenResultUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rv_open_result_upload, "field 'rlvImage'", RecyclerView.class);
    target.edOpenResultRemark = Utils.findRequiredViewAsType(source, R.id.ed_open_result_remark, "field 'edOpenResultRemark'", EditText.class);
    // The save button gets only a listener; the activity keeps no field for it.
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
    // A repeated call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOpenResult = null;
    target.ivUpload = null;
    target.rlvImage = null;
    target.edOpenResultRemark = null;

    // Removing the listeners drops the anonymous classes' references to the target activity.
    viewTvOpenResult.setOnClickListener(null);
    viewTvOpenResult = null;
    viewIvEditOpenResultUpload.setOnClickListener(null);
    viewIvEditOpenResultUpload = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
