/*
 * Binds DownLoadDialog's logo, label, bar and button by id. Clicks on the button go to
 * onViewClicked through a debouncing listener that drops rapid repeat taps. The button view is
 * kept in viewCancel so unbind can detach its click listener before clearing the fields. Calling
 * unbind twice throws.
 */
package com.brimebex.seller.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class DownLoadDialog_ViewBinding<T extends DownLoadDialog> implements Unbinder {
    protected T target;

    private View viewCancel;

    @UiThread
    public DownLoadDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivDialogDownloadLogo = Utils.findRequiredViewAsType(source, R.id.iv_dialog_download_logo, "field 'ivDialogDownloadLogo'", ImageView.class);
        target.tvDialogDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_dialog_download_progress, "field 'tvDialogDownloadProgress'", TextView.class);
        target.pbDialogDownload = Utils.findRequiredViewAsType(source, R.id.pb_dialog_download, "field 'pbDialogDownload'", ProgressBar.class);
        View view;
        // Looked up as a plain View first, because it serves both as the tvBtn field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_dialog_download_cancel, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_dialog_download_cancel, "field 'tvBtn'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can reach it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivDialogDownloadLogo = null;
        target.tvDialogDownloadProgress = null;
        target.pbDialogDownload = null;
        target.tvBtn = null;

        // Detaches the listener so the button no longer refers to the dialog after unbinding.
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        this.target = null;
    }
}
