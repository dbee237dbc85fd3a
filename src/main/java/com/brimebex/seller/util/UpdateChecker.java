/*
 * Drives in-app upgrades through Bugly's Beta module. checkUpdate compares the installed version
 * code with the offered one, then either installs an already downloaded package or shows an alert
 * dialog. Choosing update passes the current strategy task to handleDownloadStatus, which by task
 * status starts a download with a progress dialog, installs, or reports failure.
 * showDownloadDialog registers one download listener that feeds the progress dialog and
 * unregisters itself when the download completes, fails or is cancelled.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.brimebex.seller.common.settings.BooleanPrefs;
import com.brimebex.seller.widget.dialog.DownLoadDialog;
import com.brimebex.seller.widget.dialog.ToastDialog;
import com.brimebex.seller.widget.dialog.UpdateAlertDialog;

public class UpdateChecker {

    private final String TAG = "CheckUpdateUtil";

    /**
     * Returns a new object on each call; apart from its log tag the class holds no state, so
     * instances are interchangeable.
     */
    public static UpdateChecker getInstance() {
        return new UpdateChecker();
    }

    /**
     * app升级
     */
    public void checkUpdate(Context context, FragmentManager manager) {
        // This flag is set only by the dialog's do-not-remind choice below. Once it is true,
        // checkUpdate returns at once and the app stops prompting for as long as the flag stays
        // saved.
        boolean isShow = BooleanPrefs.loadBoolean("notShowUpdateDialog");
        if (isShow) return;
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        if (upgradeInfo != null) {
            LogUtil.debug(new Gson().toJson(upgradeInfo));
            int curVersionCode = DeviceInfo.getPackageInfo(context).versionCode;
            // Example: with installed code 12, an offered code of 12 means no prompt, while an
            // offered code of 13 continues.
            if (curVersionCode >= upgradeInfo.versionCode) {
                LogUtil.debug(TAG, "当前为最新版本");
                return;
            }
            //如果已经下载好了，就更新安装
            if (Beta.getStrategyTask().getStatus() == 1) {
                Beta.installApk(Beta.getStrategyTask().getSaveFile());
            } else {// 未下载
                UpdateAlertDialog.newInstance()
                        .setLog(upgradeInfo.newFeature)
                        .setVersion(upgradeInfo.versionName)
                        .setListener(new UpdateAlertDialog.UpdateAlertListener() {
                            @Override
                            public void onUpdate(UpdateAlertDialog dialog) {
                                dialog.dismiss();
                                handleDownloadStatus(Beta.getStrategyTask(), manager);
                            }

                            @Override
                            public void onNoAlterAgain(UpdateAlertDialog dialog) {
                                dialog.dismiss();
                                BooleanPrefs.saveBoolean(true, "notShowUpdateDialog");

                            }

                            @Override
                            public void onNextTime(UpdateAlertDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show(manager);

            }
        } else {
            LogUtil.debug(TAG, "获取更新信息失败");
        }
    }

    public void showDownloadDialog(FragmentManager manager) {

        DownLoadDialog dialog = DownLoadDialog.newInstance();
        dialog.setListener(new DownLoadDialog.DownloadActionListener() {
            @Override
            public void onDownloadClicked(DownLoadDialog dialog) {
                Beta.cancelDownload();
                Beta.unregisterDownloadListener();
                dialog.dismiss();
            }
        });
        dialog.show(manager);

        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask listener) {
                // Each progress event sets the bar's maximum and position from the task's byte
                // counts, then routes the task through handleDownloadStatus.
                dialog.setMax((int) listener.getTotalLength());
                dialog.updateProgress((int) listener.getSavedLength());
                handleDownloadStatus(listener, manager);

            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                Beta.unregisterDownloadListener();
                dialog.dismiss();
                handleDownloadStatus(downloadTask, manager);

            }

            @Override
            public void onFailed(DownloadTask downloadTask, int errCode, String s) {
                Beta.unregisterDownloadListener();
                dialog.dismiss();
                ToastDialog.newInstance("下载失败").show3(manager);
            }
        });

    }

    public void handleDownloadStatus(DownloadTask task, FragmentManager manager) {
        // Statuses 0 and 4 both start the download and show the progress dialog. Status 1 installs
        // the saved file, 5 shows a failure toast, and any other status does nothing.
        switch (task.getStatus()) {
            case 0://开始下载
                Beta.startDownload();
                showDownloadDialog(manager);
                break;
            case 1://安装
                Beta.installApk(task.getSaveFile());
                break;
            case 4://开始下载
                Beta.startDownload();
                showDownloadDialog(manager);
                break;
            case 5:// 下载失败
                ToastDialog.newInstance("下载失败").show3(manager);
                break;
            default:
                break;

        }
    }
}
