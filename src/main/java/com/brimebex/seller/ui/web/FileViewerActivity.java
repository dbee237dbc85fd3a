/*
 * Shows a file passed in through the launching intent. Images go straight into an ImageView, and
 * other files open in a TbsReaderView added full size to a layout. For documents it first asks for
 * read access to external storage. Once access is granted, a local path is opened directly, while
 * a remote URL is downloaded by the presenter into the public downloads folder or the cache
 * directory and the saved path is then opened. readerView is created in initView and released in
 * onDestroy.
 */
package com.brimebex.seller.ui.web;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BasePresenter;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.util.StringValidator;

import io.reactivex.functions.Consumer;

import java.io.File;

public class FileViewerActivity extends BaseActivity implements TbsReaderView.a_2, FileViewerView {

    private TbsReaderView readerView;
    private String fileUrl;
    private String fileName;
    @BindView(R.id.iv_file_viewer)
    ImageView ivFileViewer;

    /**
     * 是否读取本地文件 ，默认为false
     */
    private boolean localFile = false;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to createDownloader, so the presenter field holds the FileDownloadPresenter
        // that downloadFile casts back.
        return createDownloader();
    }

    protected FileDownloadPresenter createDownloader() {
        return new FileDownloadPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_viewer;
    }

    @Override
    protected void initView() {
        setTitleText("文件预览");
        // tbslocalfile decides whether tbsfileUrl is treated as a local path or as a URL to
        // download; when it is absent, the file is treated as remote.
        localFile = getIntent().getBooleanExtra("tbslocalfile", false);
        readerView = new TbsReaderView(this, this);
        RelativeLayout rly = (RelativeLayout) findViewById(R.id.rly_file_viewer);
        rly.addView(readerView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        fileUrl = getIntent().getStringExtra("tbsfileUrl");
        fileName = getIntent().getStringExtra("tbsfileName");
        // The viewer is chosen from the name extra, not from fileUrl.
        if (StringValidator.isImageFile(fileName)) {
            ivFileViewer.setVisibility(View.VISIBLE);
            //加载图片类型
            ImageLoader.loadImage((Context) this, fileUrl, ivFileViewer);
        } else {
            rly.setVisibility(View.VISIBLE);
            //加载文档类型，请求读取权限
            new RxPermissions(this)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // aBoolean is true only when the storage permission was granted.
                            if (aBoolean) {
                                //有权限
                                if (localFile) {
                                    //本地文件
                                    LogUtil.debug("本地文件");
                                    openFile(fileUrl);
                                } else {
                                    //网络文件
                                    downloadFile();
                                    LogUtil.debug("非本地文件");
                                }
                            } else {
                                //没有权限
                                showToast("没有系统权限打开该文件");
                            }
                        }
                    });
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        ((FileDownloadPresenter) presenter).download(fileUrl, getDownloadDir(this), fileName, new com.brimebex.seller.widget.download.DownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                // filePath is where the download was saved, and openFile takes the extension from
                // this path rather than from fileUrl.
                LogUtil.debug("下载成功", filePath);
                //文件保存的本地地址
                openFile(filePath);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the error is logged and a toast is shown.
                LogUtil.debug(msg);
                showToast("文件下载失败");
            }
        });

    }

    /**
     * 打开文件
     *
     * @param filePath 文件路径
     */
    private void openFile(String filePath) {
        // The bundle carries the file path and the external storage root as tempPath.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The file goes to the reader only if the first call accepts its extension; otherwise
        // nothing is opened.
        if (readerView.a(getFileExtension(filePath), false)) {
            readerView.a(bundle);
        }
    }

    private String getFileExtension(String fileName) {
        // Example: report.final.pdf gives pdf. With no dot, lastIndexOf returns -1, so the whole
        // name is returned.
        int start = fileName.lastIndexOf(".");
        return fileName.substring(start + 1);
    }

    @Override
    protected void onDestroy() {
        // Releases the reader before the activity's own teardown.
        readerView.a();
        super.onDestroy();
    }

    /**
     * 获取系统下载路径的Files
     */
    public File getDownloadDir(@NonNull Context context) {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // When the public downloads folder is not available and comes back null, the app cache
        // directory is used.
        if (file == null) {
            return context.getCacheDir();
        }
        return file;
    }
}
