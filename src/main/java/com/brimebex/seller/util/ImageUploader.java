/*
 * Uploads local files with one request per file and hands the server's answers, converted to
 * UpLoadResultBean, to a callback. The singleton keeps the callback, the upload type and the last
 * subscription in fields, so callers chain setCallback and setUploadType before calling upload.
 * upload checks its input and file sizes, then picks uploadFiles for type 0 or
 * uploadFilesAlternate for type 1. Both run the requests through concatEager and report success
 * once the collected entries match the file count.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.NewThreadSchedulerTransformer;
import com.brimebex.seller.model.UpLoadFileBean;
import com.brimebex.seller.model.UpLoadResultBean;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件，并把上传结果转换后回调。
 */

public class ImageUploader {
    public interface UploadCallback{
        void onSuccess(List<UpLoadResultBean> data);

        void onError(String message);
    }

    /**
     * Created lazily by getInstance; every caller shares its callback, type and disposable.
     */
    private static ImageUploader instance;
    private String sizeLimitMessage = "证件附件，不超过10M";
    /**
     * Replaced by each upload and returned from it, so the caller can dispose the running
     * requests.
     */
    private Disposable disposable = null;
    private int uploadType = 0;
    private UploadCallback callback = null;

    public static ImageUploader getInstance(){
        if(instance == null){
            instance = new ImageUploader();
        }
        return instance;
    }

    public ImageUploader setCallback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageUploader setUploadType(int uploadType) {
        this.uploadType = uploadType;
        return this;
    }

    /**
     * Returns null when no callback is set, the list is empty or a file is over the size limit.
     * For an uploadType other than 0 or 1 nothing is sent, and the previously stored disposable
     * is returned.
     */
    public Disposable upload(List<String> picPaths){
        // Without a callback there is nowhere to report results or size errors, so nothing starts.
        if(callback == null) return null;

        if(picPaths.size()<=0){
            return null;
        }

        // An oversized file has already been reported through onError when this returns true.
        if (checkFileSize(picPaths)) {
            return null;
        }

        List<File> files = new ArrayList<>();
        for(String path: picPaths){
            files.add(new File(path));
        }

        switch (uploadType){
            case 0:
                uploadFiles(files);
                break;
            case 1:
                uploadFilesAlternate(files);
                break;
            default:
                break;
        }

        return disposable;
    }

    /** Reports the size limit and answers true when a file is over it. */
    private boolean checkFileSize(List<String> picPaths) {

        for (String imagePath : picPaths) {
            // Each path is measured with getFormattedSize(path, 2) and compared with 10*1024 =
            // 10240. Checking stops at the first file over that value, so only one error is
            // reported even if several files are too large.
            double size = FileSizeUtil.getFormattedSize(imagePath, 2);
            if (size > 10*1024) {
                callback.onError(sizeLimitMessage);
                return true;
            }
        }
        return false;
    }

    public static List<MultipartBody.Part> buildParts(List<File> files){
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        RequestBody requestBody;
        MultipartBody.Part part;
        for(File file:files){
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each part uses the form field name file and the file's own name. Each request here
            // carries one such part.
            part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


    public void uploadFiles(final List<File> files){
        final List<UpLoadFileBean> result = new ArrayList<>();

        List<Flowable<List<UpLoadFileBean>>> flowables = new ArrayList<>();
        for(int i=0; i<files.size(); i++){
            List<File> fileList = new ArrayList<>();
            fileList.add(files.get(i));
            Flowable<List<UpLoadFileBean>> flowable = Http.getOrderApi().uploadFiles(buildParts(fileList))
                    .compose(new NewThreadSchedulerTransformer<List<UpLoadFileBean>>());
            flowables.add(flowable);
        }

        // concatEager subscribes to all requests at once but emits their answers in file order, so
        // result lines up with the input list.
        disposable =Flowable.concatEager(flowables).subscribeWith(new CommonSubscriber<List<UpLoadFileBean>>() {
            @Override
            protected void onSuccess(List<UpLoadFileBean> data) {
                result.addAll(data);
                // 最后全部完成，返回结果.
                if(result.size()==files.size()){
                    callback.onSuccess(toResultBeans(result));
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                // A failing request reaches the callback only as its message text.
                callback.onError(e.message);
            }
        });
    }


    /**
     * 使用另一个上传接口，逐个文件上传。
     */
    public void uploadFilesAlternate(final List<File> files){
        final List<UpLoadFileBean> result = new ArrayList<>();
        List<Flowable<List<UpLoadFileBean>>> flowables = new ArrayList<>();

        for(int i=0; i<files.size(); i++){
            List<File> fileList = new ArrayList<>();
            fileList.add(files.get(i));
            // Only this API call differs from uploadFiles; collection, ordering and completion
            // work the same way.
            Flowable<List<UpLoadFileBean>> flowable = Http.getOrderApi().uploadFilesAlternate(buildParts(fileList))
                    .compose(new NewThreadSchedulerTransformer<List<UpLoadFileBean>>());
            flowables.add(flowable);
        }

        disposable =Flowable.concatEager(flowables).subscribeWith(new CommonSubscriber<List<UpLoadFileBean>>() {
            @Override
            protected void onSuccess(List<UpLoadFileBean> data) {
                result.addAll(data);
                // 最后全部完成，返回结果.
                if(result.size()==files.size()){
                    callback.onSuccess(toResultBeans(result));
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                callback.onError(e.message);
            }
        });
    }

    // 将上传返回的文件信息转换为UpLoadResultBean列表。
    private List<UpLoadResultBean> toResultBeans(List<UpLoadFileBean> fileBeans) {
        List<UpLoadResultBean> resultList = new ArrayList<>();
        UpLoadResultBean toBeAdded;
        // Keeps the order of the upload answers and copies only the original and stored file
        // names.
        for (UpLoadFileBean bean : fileBeans) {
            toBeAdded = new UpLoadResultBean();
            toBeAdded.setOriFilename(bean.getOriName());
            toBeAdded.setFilename(bean.getFileName());
            resultList.add(toBeAdded);
        }
        return resultList;
    }

}
