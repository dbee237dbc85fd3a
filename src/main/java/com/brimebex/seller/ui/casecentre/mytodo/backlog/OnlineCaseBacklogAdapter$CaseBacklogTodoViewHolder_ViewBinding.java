/*
 * Binds the seven views of the to-do row: the two fee range inputs, the project value and fee
 * texts, the input container, and the read-only project hint with its icon. The holder switches
 * these between an editable layout and a read-only layout, so all seven ids must exist in the one
 * row layout. Unbind nulls them all and works only once.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogAdapter$CaseBacklogTodoViewHolder_ViewBinding<T extends OnlineCaseBacklogAdapter.CaseBacklogTodoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OnlineCaseBacklogAdapter$CaseBacklogTodoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both fee inputs are checked as EditText, so the layout must declare these ids with that
    // class or a subclass, or the lookup throws.
    target.edAumentMin = Utils.findRequiredViewAsType(source, R.id.ed_aoment_min, "field 'edAumentMin'", EditText.class);
    target.edAumentMax = Utils.findRequiredViewAsType(source, R.id.ed_aoment_max, "field 'edAumentMax'", EditText.class);
    target.tvProjectValue = Utils.findRequiredViewAsType(source, R.id.tv_project_value, "field 'tvProjectValue'", TextView.class);
    target.tvAumentValue = Utils.findRequiredViewAsType(source, R.id.tv_aument_value, "field 'tvAumentValue'", TextView.class);
    // Typed as LinearLayout; the holder only toggles this view's visibility.
    target.mlyaumentInput = Utils.findRequiredViewAsType(source, R.id.ly_aument_input, "field 'mlyaumentInput'", LinearLayout.class);
    target.mtvProjectNoInput = Utils.findRequiredViewAsType(source, R.id.tv_project_noinput, "field 'mtvProjectNoInput'", TextView.class);
    target.mivProjectNoInput = Utils.findRequiredViewAsType(source, R.id.iv_case_project_noinput, "field 'mivProjectNoInput'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled after the seven fields, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edAumentMin = null;
    target.edAumentMax = null;
    target.tvProjectValue = null;
    target.tvAumentValue = null;
    target.mlyaumentInput = null;
    target.mtvProjectNoInput = null;
    target.mivProjectNoInput = null;

    this.target = null;
  }
}
