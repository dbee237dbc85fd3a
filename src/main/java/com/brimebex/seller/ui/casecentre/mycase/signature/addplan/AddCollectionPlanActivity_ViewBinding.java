/*
 * Wires AddCollectionPlanActivity to its layout. The constructor finds the date TextView and the
 * fee EditText, stores them in the activity's fields, and sends clicks on the date view and the
 * save view to onViewClick. unbind undoes all of this once, clearing the fields and both
 * listeners; a second call throws.
 */
package com.brimebex.seller.ui.casecentre.mycase.signature.addplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

/**
 * Binds the date and fee views and routes both clicks to onViewClick.
 */
public class AddCollectionPlanActivity_ViewBinding<T extends AddCollectionPlanActivity> implements Unbinder {
  protected T target;

  private View viewDate;

  private View viewSave;

  @UiThread
  public AddCollectionPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and uses this text to name the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_add_collection_plan_date, "field 'tvDate' and method 'onViewClick'");
    target.tvDate = Utils.castView(view, R.id.tv_add_collection_plan_date, "field 'tvDate'", TextView.class);
    viewDate = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // neither opens two pickers nor saves twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtFee = Utils.findRequiredViewAsType(source, R.id.edt_add_collection_plan_fee, "field 'edtFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_collection_plan_save, "method 'onViewClick'");
    viewSave = view;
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
    // target is set to null only at the end of unbind, so a null target shows the bindings were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDate = null;
    target.edtFee = null;

    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
