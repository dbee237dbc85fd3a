/*
 * Uploads a batch of local files to the order API and retries failed ones in rounds. upload queues
 * the paths, then uploadPending sends each file as a picture or a general attachment. Every
 * response goes through onUploadSuccess or onUploadFailed, which count it, remove it from the
 * queue and call checkBatchDone. Once a round is fully counted, failures are requeued for up to
 * three more rounds before the batch is abandoned; otherwise the listener receives the uploaded
 * ids. One shared instance holds the settings, so they must be set before upload.
 */
package com.brimebex.seller.util;

import android.content.Context;
import android.util.Log;

import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.ExecutorSchedulerTransformer;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadManager {

    /**
     * Must be a BaseActivity, because upload and checkBatchDone cast it to show and hide loading
     * and to report errors.
     */
    private Context context;
    /**
     * A value of 0 sends files through uploadPicFile and 1 through uploadFile; any other value
     * makes uploadPending send nothing.
     */
    private int uploadType;

    private UploadListener listener;
    private CompositeDisposable disposables;
    //记录线上文件id
    protected List<UploadPicFileBeanV2> uploadedPics;
    //记录上传失败的文件，准备重试
    protected List<File> retryFiles = new ArrayList<>();
    //记录待上传的文件
    protected List<File> pendingFiles = new ArrayList<>();


    /**
     * These counters cover the current round only. checkBatchDone compares successCount +
     * failCount with totalCount, and the counters are reset when a new round starts.
     */
    protected int totalCount;
    protected int successCount;
    protected int failCount;
    private ExecutorService executor;
    /**
     * Counts the retry rounds already started for this batch; checkBatchDone gives up once it
     * reaches 3 and failures still remain.
     */
    private int retryCount;
    //---是否私有化上传---
    private boolean privateUpload = false;


    private UploadManager() {
        uploadedPics = new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    /**
     * The holder class creates the single instance on the first call, and class initialization
     * makes that creation thread-safe.
     */
    public static UploadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public UploadManager setUploadType(int uploadType) {
        this.uploadType = uploadType;
        return this;
    }

    public UploadManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public UploadManager setPrivateUpload(boolean privateUpload) {
        this.privateUpload = privateUpload;
        return this;
    }

    public UploadManager upload(List<String> paths) {
        // Each batch gets a new pool of five threads, which checkBatchDone shuts down when the
        // batch ends.
        executor = Executors.newFixedThreadPool(5);
        uploadedPics.clear();
        totalCount = paths.size();
        for (String path : paths) {
            File file = new File(path);
            pendingFiles.add(file);
        }

        ((BaseActivity) context).showLoading();
        uploadPending();
        return this;
    }

    protected void uploadPending() {
        // Every queued file is sent in one pass without waiting. Results may arrive in any order,
        // and each one shrinks pendingFiles through removePending.
        if (pendingFiles.size() > 0) {
            switch (uploadType) {
                case 0:
                    for (int i = 0; i < pendingFiles.size(); i++) {
                        uploadPicFile(pendingFiles.get(i));
                    }
                    break;
                case 1:
                    for (int i = 0; i < pendingFiles.size(); i++) {
                        uploadFile(pendingFiles.get(i));
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Only the first attachment in the response is recorded. Its oriName is also what identifies
     * the queued file to remove, so it must equal the name sent by buildParts.
     */
    private void onUploadSuccess(List<UploadAttachmentBeanV2> attachments) {
        UploadPicFileBeanV2 pic = new UploadPicFileBeanV2();
        pic.attachmentId = attachments.get(0).attachmentId;
        uploadedPics.add(pic);
        if (listener != null) {
            listener.onAttachmentsReady(attachments);
        }
        successCount++;
        removePending(attachments.get(0).oriName);
        checkBatchDone();

    }

    private void onUploadFailed(File file) {
        failCount++;
        retryFiles.add(file);
        removePending(file.getName());
        checkBatchDone();
    }

    /**
     * Matches the file name exactly, and the last match wins. With no match the list is left
     * unchanged.
     */
    private void removePending(String fileName) {
        int index = -1;
        for (int i = 0; i < pendingFiles.size(); i++) {
            if (pendingFiles.get(i).getName().equals(fileName)) {
                index = i;
            }
        }
        if (index != -1) {
            pendingFiles.remove(index);
        }
    }

    public void notifyComplete() {
        if (listener != null) {
            listener.onPicturesReady(uploadedPics);
        }
    }

    public void uploadFile(File file) {
        Log.i("jongjay_log", "upLoadPrivateFile: " + file.getTotalSpace());

        if (privateUpload) {
            // Private uploads go to uploadPrivateAttachment with the fixed tag "CRM"; both
            // branches share the same success and failure handling.
            disposables.add(Http.getOrderApi().uploadPrivateAttachment(buildParts(file), "CRM")
                    .compose(new ExecutorSchedulerTransformer<>(executor))
                    .subscribeWith(new CommonSubscriber<List<UploadAttachmentBeanV2>>() {
                        @Override
                        protected void onSuccess(List<UploadAttachmentBeanV2> response) {
                            onUploadSuccess(response);
                        }

                        @Override
                        protected void onFailure(ApiException e) {
                            onUploadFailed(file);
                        }
                    }));
        } else {
            disposables.add(Http.getOrderApi().uploadAttachment(buildParts(file))
                    .compose(new ExecutorSchedulerTransformer<>(executor))
                    .subscribeWith(new CommonSubscriber<List<UploadAttachmentBeanV2>>() {
                        @Override
                        protected void onSuccess(List<UploadAttachmentBeanV2> response) {
                            onUploadSuccess(response);
                        }

                        @Override
                        protected void onFailure(ApiException e) {
                            onUploadFailed(file);
                        }
                    }));
        }


    }

    public void uploadPicFile(File file) {

        disposables.add(Http.getOrderApi().uploadPic(buildParts(file))
                .compose(new ExecutorSchedulerTransformer<>(executor))
                .subscribeWith(new CommonSubscriber<List<UploadAttachmentBeanV2>>() {
                    @Override
                    protected void onSuccess(List<UploadAttachmentBeanV2> response) {
                        onUploadSuccess(response);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        onUploadFailed(file);
                    }
                }));

    }

    /**
     * Wraps the whole file as a single form part named "file", using the file's own name as the
     * filename.
     */
    public static List<MultipartBody.Part> buildParts(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>(1);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), image);
        parts.add(part);
        return parts;
    }

    private void checkBatchDone() {
        // Example: 5 files and 2 failures end round one at 3 + 2 = 5, so retryCount becomes 1,
        // totalCount becomes 2 and both files are resent. Rounds continue while failures remain
        // until retryCount is 3, which gives the first try plus three retries.
        if ((successCount + failCount) == totalCount) {
            if (retryFiles.size() > 0) {
                if (retryCount == 3) {
                    // Giving up clears both queues and all counters so the shared instance can
                    // start a fresh batch. It then hides loading, reports the error, and stops the
                    // pool and any open subscriptions.
                    pendingFiles.clear();
                    retryFiles.clear();
                    ((BaseActivity) context).hideLoading();
                    retryCount = 0;
                    successCount = 0;
                    failCount = 0;
                    ((BaseActivity) context).onError3("文件上传失败，请稍后重试");
                    executor.shutdown();
                    disposables.clear();
                } else {
                    retryCount++;
                    successCount = 0;
                    failCount = 0;
                    totalCount = retryFiles.size();
                    pendingFiles.addAll(retryFiles);
                    retryFiles.clear();
                    uploadPending();
                }
            } else {
                // failCount needs no reset here, because this branch runs only when the round
                // added nothing to retryFiles and so had no failures.
                successCount = 0;
                retryCount = 0;
                executor.shutdown();
                ((BaseActivity) context).hideLoading();
                disposables.clear();
                notifyComplete();
            }
        }
    }

    public UploadManager setListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    private static class InstanceHolder {
        private static final UploadManager INSTANCE = new UploadManager();
    }

}
