/*
 * Progress dialog for a download. The caller sets a listener, calls setMax, then feeds
 * updateProgress, which moves the bar and rewrites a percentage label. When progress reaches the
 * maximum, the logo, status text, button label and button colour switch to a finished state. The
 * single button passes taps to the listener along with the dialog itself, and leaves any dismissal
 * to the caller.
 */
package com.brimebex.seller.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseDialog;

public class DownLoadDialog extends BaseDialog {
    @BindView(R.id.iv_dialog_download_logo)
    ImageView ivDialogDownloadLogo;
    @BindView(R.id.tv_dialog_download_progress)
    TextView tvDialogDownloadProgress;
    @BindView(R.id.pb_dialog_download)
    ProgressBar pbDialogDownload;
    @BindView(R.id.tv_dialog_download_cancel)
    TextView tvBtn;
    private DownloadActionListener listener;

    public static DownLoadDialog newInstance() {
        Bundle args = new Bundle();
        DownLoadDialog fragment = new DownLoadDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(DownloadActionListener listener) {
        this.listener = listener;
    }

    /**
     * Writes to the bound bar directly, so it works only after the view has been bound.
     */
    public void setMax(int max) {
        pbDialogDownload.setMax(max);
    }

    public void updateProgress(int progress) {
        pbDialogDownload.setProgress(progress);
        // Reads progress back because ProgressBar clamps it to the range 0 to max, so the label
        // never passes 100%.
        int pro = pbDialogDownload.getProgress();
        int max = pbDialogDownload.getMax();
        // Float division avoids integer truncation to 0. With max 2048 and progress 1024 this
        // gives 0.5 * 100 = 50, shown as 50%.
        tvDialogDownloadProgress.setText((int) ((float) pro / max * 100) + "%");
        // Exact equality is the finish test; because of clamping, any value at or above max lands
        // here.
        if (max == pro) {
            ivDialogDownloadLogo.setImageResource(R.mipmap.ico_download_finish);
            tvDialogDownloadProgress.setText("下载完成");
            tvBtn.setText("打开");
            tvBtn.setTextColor(getActivity().getResources().getColor(R.color.text_color_0066FF));
        }
    }

    @Override
    protected void initViews(View view) {
    }

    @OnClick(R.id.tv_dialog_download_cancel)
    public void onViewClicked() {
        if (listener != null) {
            listener.onDownloadClicked(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    public interface DownloadActionListener {
        void onDownloadClicked(DownLoadDialog dialog);
    }
}
