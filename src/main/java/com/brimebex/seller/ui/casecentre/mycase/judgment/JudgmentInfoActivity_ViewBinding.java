/*
 * Connects the activity's view fields and its onViewClicked handler to views in the inflated
 * layout, and releases them again. The constructor looks up each required view by id and casts it
 * to the field's type, filling five fields on the target. It attaches a debouncing click listener
 * to six views, and every click is forwarded to onViewClicked. unbind reverses this by nulling the
 * fields, detaching the listeners and clearing the target, so a second unbind throws.
 */
package com.brimebex.seller.ui.casecentre.mycase.judgment;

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

public class JudgmentInfoActivity_ViewBinding<T extends JudgmentInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View toolbarRightView;

  private View judgeResultView;

  private View attachUploadView;

  private View judgeUploadView;

  private View saveView;

  private View finishView;

  @UiThread
  public JudgmentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener ignores a click that arrives before it resets, so a quick double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edJudgmentInfoFee = Utils.findRequiredViewAsType(source, R.id.ed_judgment_info, "field 'edJudgmentInfoFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_judge_result, "field 'tvJudgeResult' and method 'onViewClicked'");
    target.tvJudgeResult = Utils.castView(view, R.id.tv_judge_result, "field 'tvJudgeResult'", TextView.class);
    judgeResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvAttachImage = Utils.findRequiredViewAsType(source, R.id.rv_attach_upload, "field 'rlvAttachImage'", RecyclerView.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rv_judge_upload, "field 'rlvImage'", RecyclerView.class);
    // This upload icon has no field; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.iv_attach_upload, "method 'onViewClicked'");
    attachUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_judge_upload, "method 'onViewClicked'");
    judgeUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signing_info_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signing_info_finish, "method 'onViewClicked'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.edJudgmentInfoFee = null;
    target.tvJudgeResult = null;
    target.rlvAttachImage = null;
    target.rlvImage = null;

    // Listeners are removed so these views stop referring back to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    judgeResultView.setOnClickListener(null);
    judgeResultView = null;
    attachUploadView.setOnClickListener(null);
    attachUploadView = null;
    judgeUploadView.setOnClickListener(null);
    judgeUploadView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    finishView.setOnClickListener(null);
    finishView = null;

    this.target = null;
  }
}
