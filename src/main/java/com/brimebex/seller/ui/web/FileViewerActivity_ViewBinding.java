/*
 * Butter Knife binding for FileViewerActivity: the constructor looks up the required ImageView in
 * the source view and assigns it to ivFileViewer, and unbind clears that field and the target.
 */
package com.brimebex.seller.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class FileViewerActivity_ViewBinding<T extends FileViewerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FileViewerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivFileViewer = Utils.findRequiredViewAsType(source, R.id.iv_file_viewer, "field 'ivFileViewer'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.ivFileViewer = null;

        this.target = null;
    }
}
