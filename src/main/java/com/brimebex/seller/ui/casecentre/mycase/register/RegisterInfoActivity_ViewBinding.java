/*
 * Connects RegisterInfoActivity to its layout. The constructor looks up each view by id, stores
 * the needed ones in the activity's fields, and gives every clickable view a listener that passes
 * the click to onViewClick. The clickable views are also kept here, so unbind can remove their
 * listeners and clear the activity's fields.
 */
package com.brimebex.seller.ui.casecentre.mycase.register;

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

/**
 * One instance serves one activity instance, from the constructor until unbind.
 */
public class RegisterInfoActivity_ViewBinding<T extends RegisterInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Views that got click listeners are kept here so unbind can take the listeners off again. View
   * fields on the target are cleared separately.
   */
  private View viewToolbarRight;

  private View viewAcceptDate;

  private View viewUploadMain;

  private View viewUploadOther;

  private View viewSave;

  private View viewNext;

  private View viewFinish;

  private View viewCourtOcr;

  private View viewFeeOcr;

  private View viewCaseNumOcr;

  @UiThread
  public RegisterInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    viewToolbarRight = view;
    // ButterKnife's debouncing listener suppresses repeat clicks that come in quick succession, so
    // a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no click binding are only looked up, cast and assigned. No listener is kept for
    // them.
    target.rlvImageMain = Utils.findRequiredViewAsType(source, R.id.rlv_register_info_upload_main, "field 'rlvImageMain'", RecyclerView.class);
    target.rlvImageOther = Utils.findRequiredViewAsType(source, R.id.rlv_register_info_upload_other, "field 'rlvImageOther'", RecyclerView.class);
    target.edtCourt = Utils.findRequiredViewAsType(source, R.id.edt_register_info_court, "field 'edtCourt'", EditText.class);
    target.edtFee = Utils.findRequiredViewAsType(source, R.id.edt_register_info_fee, "field 'edtFee'", EditText.class);
    target.edtCaseNum = Utils.findRequiredViewAsType(source, R.id.edt_register_info_case_num, "field 'edtCaseNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_info_accept_date, "field 'tvAcceptDate' and method 'onViewClick'");
    target.tvAcceptDate = Utils.castView(view, R.id.tv_register_info_accept_date, "field 'tvAcceptDate'", TextView.class);
    viewAcceptDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtJudge = Utils.findRequiredViewAsType(source, R.id.edt_register_info_judge, "field 'edtJudge'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_register_info_mobile, "field 'edtMobile'", EditText.class);
    // Views that only have a click binding are not stored on the activity. onViewClick tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_register_info_upload_main, "method 'onViewClick'");
    viewUploadMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_info_upload_other, "method 'onViewClick'");
    viewUploadOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_info_save, "method 'onViewClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_info_next, "method 'onViewClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_info_finish, "method 'onViewClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_info_court_ocr, "method 'onViewClick'");
    viewCourtOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_info_fee_ocr, "method 'onViewClick'");
    viewFeeOcr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_info_case_num_ocr, "method 'onViewClick'");
    viewCaseNumOcr = view;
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
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field on the activity, so it no longer points at the layout after
    // unbinding.
    target.tvRight = null;
    target.rlvImageMain = null;
    target.rlvImageOther = null;
    target.edtCourt = null;
    target.edtFee = null;
    target.edtCaseNum = null;
    target.tvAcceptDate = null;
    target.edtJudge = null;
    target.edtMobile = null;

    // Each listener is an inner class holding the target, so it is detached before the view
    // reference is dropped.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewAcceptDate.setOnClickListener(null);
    viewAcceptDate = null;
    viewUploadMain.setOnClickListener(null);
    viewUploadMain = null;
    viewUploadOther.setOnClickListener(null);
    viewUploadOther = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewCourtOcr.setOnClickListener(null);
    viewCourtOcr = null;
    viewFeeOcr.setOnClickListener(null);
    viewFeeOcr = null;
    viewCaseNumOcr.setOnClickListener(null);
    viewCaseNumOcr = null;

    // Marks these bindings as cleared for the check at the top of unbind.
    this.target = null;
  }
}
