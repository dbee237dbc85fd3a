/*
 * Binds the plan-editing activity's views: the constructor finds the text field and the save
 * button in the source view, and wires the button to target.onViewClicked through a
 * DebouncingOnClickListener. unbind reverses both, clearing the field, the button's listener and
 * the held references.
 */
package com.brimebex.seller.ui.casecentre.mytodo.backlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OnlineCaseBacklogProjectActivity_ViewBinding<T extends OnlineCaseBacklogProjectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same button later.
   */
  private View btnUserinfoDesSave;

  @UiThread
  public OnlineCaseBacklogProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtUserinfoDes = Utils.findRequiredViewAsType(source, R.id.edt_userinfo_des, "field 'edtUserinfoDes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_userinfo_des_save, "method 'onViewClicked'");
    btnUserinfoDesSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtUserinfoDes = null;

    btnUserinfoDesSave.setOnClickListener(null);
    btnUserinfoDesSave = null;

    this.target = null;
  }
}
