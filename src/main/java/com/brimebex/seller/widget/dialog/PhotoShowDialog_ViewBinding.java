/*
 * Binds PhotoShowDialog's image, root layout and progress bar from an inflated layout and clears
 * them in unbind. unbind throws if it is called again after the target has been released.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class PhotoShowDialog_ViewBinding<T extends PhotoShowDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoShowDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view is of another type, and the
    // message names the field.
    target.ivDialogPhotoShow = Utils.findRequiredViewAsType(source, R.id.iv_dialog_photo_show, "field 'ivDialogPhotoShow'", ImageView.class);
    target.rootDialogPhotoShow = Utils.findRequiredViewAsType(source, R.id.root_dialog_photo_show, "field 'rootDialogPhotoShow'", RelativeLayout.class);
    target.pbDialogPhotoShow = Utils.findRequiredViewAsType(source, R.id.pb_dialog_photo_show, "field 'pbDialogPhotoShow'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDialogPhotoShow = null;
    target.rootDialogPhotoShow = null;
    target.pbDialogPhotoShow = null;

    // Nulling the target last is what makes the check above catch a second unbind.
    this.target = null;
  }
}
