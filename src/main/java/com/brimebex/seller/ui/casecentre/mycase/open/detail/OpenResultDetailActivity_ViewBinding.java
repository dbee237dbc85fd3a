/*
 * Binds the detail screen's views and button clicks for Butter Knife. The constructor looks up
 * each view by id in the inflated layout and writes it into the activity's package-visible fields,
 * then wires the add and edit buttons to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it may run only once per binding.
 */
package com.brimebex.seller.ui.casecentre.mycase.open.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OpenResultDetailActivity_ViewBinding<T extends OpenResultDetailActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View viewBtnEdit;

  private View viewBtnAdd;

  @UiThread
  public OpenResultDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the layout lacks the id or holds a view of another type, binding
    // fails here and the error names the quoted field.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOpenResultDetailTimes = Utils.findRequiredViewAsType(source, R.id.tv_open_result_detail_times, "field 'tvOpenResultDetailTimes'", TextView.class);
    target.tvOpenResultDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_open_result_detail_date, "field 'tvOpenResultDetailDate'", TextView.class);
    target.tvOpenResultDetailCourt = Utils.findRequiredViewAsType(source, R.id.tv_open_result_detail_place, "field 'tvOpenResultDetailCourt'", TextView.class);
    target.tvOpenResultDetailInfoReamrk = Utils.findRequiredViewAsType(source, R.id.tv_open_result_detail_description, "field 'tvOpenResultDetailInfoReamrk'", TextView.class);
    target.tvOpenResultDetailResultRemark = Utils.findRequiredViewAsType(source, R.id.tv_open_result_detail_resultremark, "field 'tvOpenResultDetailResultRemark'", TextView.class);
    target.lyOpenResultDetailAttach = Utils.findRequiredViewAsType(source, R.id.ly_open_result_detail, "field 'lyOpenResultDetailAttach'", LinearLayout.class);
    target.rvOpenResultDetailAttach = Utils.findRequiredViewAsType(source, R.id.rv_openresultdetail, "field 'rvOpenResultDetailAttach'", RecyclerView.class);
    target.lyCaseOpenResultBottom = Utils.findRequiredViewAsType(source, R.id.ly_case_opne_result_bottom, "field 'lyCaseOpenResultBottom'", LinearLayout.class);
    target.gpOpenResultDetailReamrk = Utils.findRequiredViewAsType(source, R.id.gp_open_result_detail_resultremark_title, "field 'gpOpenResultDetailReamrk'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    viewBtnEdit = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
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
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStatus = null;
    target.tvOpenResultDetailTimes = null;
    target.tvOpenResultDetailDate = null;
    target.tvOpenResultDetailCourt = null;
    target.tvOpenResultDetailInfoReamrk = null;
    target.tvOpenResultDetailResultRemark = null;
    target.lyOpenResultDetailAttach = null;
    target.rvOpenResultDetailAttach = null;
    target.lyCaseOpenResultBottom = null;
    target.gpOpenResultDetailReamrk = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    this.target = null;
  }
}
