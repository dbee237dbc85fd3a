/*
 * Connects SceneActivity to its layout. The constructor stores the target, looks up the
 * description field and the save button by id, and sends save clicks to onViewClicked. unbind
 * clears the field, the listener and the target, so the activity is no longer referenced from
 * here.
 */
package com.brimebex.seller.ui.myservice.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class SceneActivity_ViewBinding<T extends SceneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the save button.
   */
  private View viewSceneSave;

  @UiThread
  public SceneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edtSceneDes = Utils.findRequiredViewAsType(source, R.id.edt_scene_des, "field 'edtSceneDes'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_scene_save, "method 'onViewClicked'");
    viewSceneSave = view;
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
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtSceneDes = null;

    viewSceneSave.setOnClickListener(null);
    viewSceneSave = null;


    this.target = null;
  }
}
