package com.brimebex.seller.common.base.presenter;

import com.brimebex.seller.util.ImageUploader;
import com.brimebex.seller.util.RequestSigner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A screen's presenter: signs request parameters and keeps the screen's running requests so that
 * they end with the screen.
 */
public class BaseApiRequest {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The parameters with their "sign" added, as RequestSigner makes it over the sorted keys.
     */
    protected HashMap<String, Object> buildSignedParams(Map<String, Object> params) {
        HashMap<String, Object> signed = new HashMap<>(params);
        signed.put("sign", RequestSigner.sign("UTF-8", new TreeMap<>(params)));
        return signed;
    }

    /**
     * Uploads local pictures through the first upload call and hands the server's answer to the
     * callback; requestListAlt uses the other upload call.
     */
    public void requestList(List<String> paths, ImageUploader.UploadCallback callback) {
        upload(0, paths, callback);
    }

    public void uploadImages(List<String> paths, ImageUploader.UploadCallback callback) {
        upload(0, paths, callback);
    }

    public void requestListAlt(List<String> paths, ImageUploader.UploadCallback callback) {
        upload(1, paths, callback);
    }

    private void upload(int type, List<String> paths, ImageUploader.UploadCallback callback) {
        Disposable upload = ImageUploader.getInstance().setUploadType(type).setCallback(callback).upload(paths);
        if (upload != null) {
            addDisposable(upload);
        }
    }

    /**
     * Ends every request still running; the screen calls it when it is destroyed.
     */
    public void dispose() {
        disposables.clear();
    }
}
