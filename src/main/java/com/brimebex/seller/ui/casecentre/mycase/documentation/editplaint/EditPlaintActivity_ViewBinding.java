/*
 * Connects EditPlaintActivity to its layout. The constructor looks up the two RecyclerViews and
 * two status TextViews into the activity's fields, and routes clicks on the request and fact rows
 * to onViewClick. unbind undoes this by nulling those fields and removing both click listeners. It
 * throws if called a second time.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.editplaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class EditPlaintActivity_ViewBinding<T extends EditPlaintActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the request row. factView does the same
   * for the fact row.
   */
  private View requestView;

  private View factView;

  @UiThread
  public EditPlaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, quoting the given field description, if the id is missing from the layout
    // or the view has a different type.
    target.rlvAccuser = Utils.findRequiredViewAsType(source, R.id.rlv_edit_plaint_accuser, "field 'rlvAccuser'", RecyclerView.class);
    target.rlvDefendant = Utils.findRequiredViewAsType(source, R.id.rlv_edit_plaint_defendant, "field 'rlvDefendant'", RecyclerView.class);
    target.tvResquestStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_plaint_request_status, "field 'tvResquestStatus'", TextView.class);
    target.tvFactStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_plaint_fact_status, "field 'tvFactStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_plaint_request, "method 'onViewClick'");
    requestView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one, before onViewClick receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_plaint_fact, "method 'onViewClick'");
    factView = view;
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
    // target is null only after an earlier unbind, so a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlvAccuser = null;
    target.rlvDefendant = null;
    target.tvResquestStatus = null;
    target.tvFactStatus = null;

    // Removing the listeners means these views no longer hold a reference back to the activity.
    requestView.setOnClickListener(null);
    requestView = null;
    factView.setOnClickListener(null);
    factView = null;

    this.target = null;
  }
}
