/*
 * Previews a file named by intent extras. Image files are shown in an ImageView, and every other
 * file opens in a TbsReaderView stretched over a layout. Non-image files need read-storage
 * permission first. A local path then opens directly, while a remote URL is fetched through
 * LoadFileModel into a shared folder on external storage before opening. initView fills fileName
 * and fileUrl, and the download, cache-path and open steps all read them.
 */
package com.brimebex.seller.ui.preview;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.brimebex.seller.R;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.model.LoadFileModel;
import com.brimebex.seller.util.FileHashUtils;
import com.brimebex.seller.util.ImageLoader;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.util.StringValidator;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileViewerActivity extends BaseActivity implements TbsReaderView.ReaderCallback, FileViewerView {
    @BindView(R.id.iv_file_viewer)
    ImageView ivFileViewer;

    /**
     * True when the "tbslocalfile" extra marks fileUrl as a path on the device. It defaults to
     * false, which means the file is downloaded.
     */
    private boolean localFile = false;
    private TbsReaderView readerView;
    /**
     * Picks image or reader by its extension and names the cached copy. getCacheFile turns a null
     * name into the text "null".
     */
    private String fileName;
    private String fileUrl;

    @Override
    protected BaseApiRequest createPresenter() {
        return buildPresenter();
    }

    protected FileViewerPresenter buildPresenter() {
        return new FileViewerPresenter(this);
    }

    @Override
    protected void initView() {
        setToolbarTitle("文件预览");
        localFile = getIntent().getBooleanExtra("tbslocalfile", false);
        // The reader is created before the branch, so onDestroy finds it set even when an image is
        // shown.
        readerView = new TbsReaderView(this, this);
        RelativeLayout rlyControl = (RelativeLayout) findViewById(R.id.rly_file_viewer);
        rlyControl.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fileUrl = getIntent().getStringExtra("tbsfileUrl");
        fileName = getIntent().getStringExtra("tbsfileName");
        // Image names skip the reader and the permission request entirely. The reader container is
        // only made visible on the other branch.
        if (StringValidator.isImageFile(fileName)) {
            ivFileViewer.setVisibility(View.VISIBLE);
            ImageLoader.loadCroppedImage(this, fileUrl, ivFileViewer);
        } else {
            rlyControl.setVisibility(View.VISIBLE);
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            onPermissionResult(aBoolean);
                        }

                        public void onPermissionResult(Boolean aBoolean) {
                            if (aBoolean) {
                                // Local files open straight from fileUrl. Remote ones are fetched
                                // and written to the cache first.
                                if (localFile) {
                                    LogUtil.debug("本地文件");
                                    openFile(fileUrl);
                                } else {
                                    downloadPdf();
                                    LogUtil.debug("非本地文件");
                                }
                            } else {
                                showToast("没有系统权限打开该文件");
                            }
                        }
                    });
        }
    }

    /**
     * Fetches fileUrl whatever its type, then opens either the matching cached copy or a freshly
     * written one. A failed call deletes any cache file.
     */
    private void downloadPdf() {
        LoadFileModel.loadPdfFile(fileUrl, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // The streams are declared outside the try so that finally can close whichever
                // ones were opened. Each close has its own try, so one failure does not skip the
                // other.
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    //文件hash算法，如果文件存在跳转到展示界面
                    File cacheFile = getCacheFile();
                    // A cached copy is reused only when the local hash and the response header are
                    // both non-empty and equal. Otherwise the code falls through to a download,
                    // and the new FileOutputStream truncates the old copy.
                    if (cacheFile.exists()) {
                        String localHash = FileHashUtils.computeHash(cacheFile);
                        String remoteHash = response.headers().get("X-Content-Hash-Value");
                        if (!TextUtils.isEmpty(localHash) && !TextUtils.isEmpty(remoteHash) && localHash.equals(remoteHash)) {
                            openFile(cacheFile.getPath());
                            return;
                        }
                    }
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    body.contentLength();
                    File cacheFileDir = getCacheDir(fileUrl);
                    // If the folder cannot be made, createNewFile or the output stream throws, and
                    // the catch below reports the failure.
                    if (!cacheFileDir.exists()) {
                        cacheFileDir.mkdirs();
                        LogUtil.debug("创建缓存目录： " + cacheFileDir.toString());
                    }
                    File file = getCacheFile();
                    LogUtil.debug("创建缓存文件： " + file.toString());
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1 at the end of the
                    // stream. len holds how many bytes of buf are valid.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    LogUtil.debug("文件下载成功,准备展示文件。");
                    openFile(file.getPath());
                } catch (Exception e) {
                    LogUtil.debug("文件下载异常 = " + e.toString());
                    getCacheFile().delete();
                    showToast("文件下载失败");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LogUtil.debug("文件下载失败");
                File cacheFile = getCacheFile();
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }
        });
    }

    /**
     * The url argument does not change the result: every file shares the single "wbfw" folder at
     * the external storage root.
     */
    private File getCacheDir(String url) {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wbfw/");
    }

    /**
     * Only the last path segment of fileName is used, so "docs/a.pdf" caches as wbfw/a.pdf. Two
     * files with the same name share one cache entry.
     */
    private File getCacheFile() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wbfw/" + new File(String.valueOf(fileName)).getName());
    }

    private void openFile(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The reader receives only the extension. When preOpen returns false, nothing opens and no
        // message is shown.
        boolean result = readerView.preOpen(getFileExtension(path), false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        readerView.onStop();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_viewer;
    }

    /**
     * Returns the text after the last dot, so "/wbfw/a.pdf" gives "pdf". With no dot, lastIndexOf
     * returns -1 and the whole path comes back.
     */
    private String getFileExtension(String path) {
        return path.substring(path.lastIndexOf(".") + 1);
    }
}
