/*
 * Binder for the picture screen. The constructor finds the required PhotoView inside the source
 * view and stores it on the activity, and unbind clears that field and this binder's target.
 */
package com.brimebex.seller.ui.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.brimebex.seller.R;

public class BigPicShowActivity_ViewBinding<T extends BigPicShowActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BigPicShowActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.ivDialogPhotoShow = Utils.findRequiredViewAsType(source, R.id.iv_dialog_photo_show, "field 'ivDialogPhotoShow'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivDialogPhotoShow = null;
        this.target = null;
    }
}
