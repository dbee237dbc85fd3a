/*
 * Binds OptResultHintDialog's icon and two text views from an inflated layout and releases them in
 * unbind. A second unbind throws, because the first one has already cleared the target.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class OptResultHintDialog_ViewBinding<T extends OptResultHintDialog> implements Unbinder {
  protected T target;

  @UiThread
  public OptResultHintDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type, so the
    // layout must contain all three views.
    target.ivDialogHintLogo = Utils.findRequiredViewAsType(source, R.id.iv_dialog_hint_logo, "field 'ivDialogHintLogo'", ImageView.class);
    target.tvDialogHintMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_hint_msg1, "field 'tvDialogHintMsg1'", TextView.class);
    target.tvDialogHintMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_hint_msg2, "field 'tvDialogHintMsg2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDialogHintLogo = null;
    target.tvDialogHintMsg1 = null;
    target.tvDialogHintMsg2 = null;

    // The target is cleared last so that the null check above catches a repeated unbind.
    this.target = null;
  }
}
