/*
 * Drives the case registration screen: each public method sends one request for a case and reports
 * the outcome to the RegisterView given at construction. Requests go to the payment API, except
 * text recognition, which goes to the order API. The request methods share one pattern: parameters
 * pass through buildSignedParams, the stream is composed with IoSchedulerTransformer, and a
 * CommonSubscriber sends success to one view callback and any ApiException message to showMessage.
 * Each subscription is handed to addDisposable. Picture uploads take a separate path, through the
 * UploadManager singleton and its listener.
 */
package com.brimebex.seller.ui.casecentre.mycase.register;

import android.content.Context;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.OcrTextInfoBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterPresenter extends BaseApiRequest {

    /**
     * Receives every result and error message; the constructor stores it without a null check.
     */
    private RegisterView view;

    public RegisterPresenter(RegisterView view) {
        super();
        this.view = view;
    }

    /**
     * Sends the caller's form map with only signing applied; on success it calls onSaveSuccess and
     * does not read the returned BaseCommonBean.
     */
    public void saveRegisterInfo(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().saveRegisterInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Same flow as saving but on the submit endpoint, ending in onSubmitSuccess so the view can
     * tell the two outcomes apart.
     */
    public void submitRegisterInfo(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi().submitRegisterInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean data) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Closes the registration by calling the withdrawCase endpoint with only the case id; success
     * is reported through onOperateSuccess.
     */
    public void finishRegister(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().withdrawCase(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean httpResult) {
                        view.onOperateSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Fetches the stored registration details for caseId and hands the whole
     * RegisterInfoDetailBean to showRegisterInfo.
     */
    public void getRegisterInfo(int caseId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("caseId", caseId);
        addDisposable(Http.getPaymentApi().getRegisterInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<RegisterInfoDetailBean>())
                .subscribeWith(new CommonSubscriber<RegisterInfoDetailBean>() {
                    @Override
                    protected void onSuccess(RegisterInfoDetailBean data) {
                        view.showRegisterInfo(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Sends the image at filePath as an unsigned multipart part to the recognition endpoint and
     * forwards the OcrTextInfoBean to onOcrResult.
     */
    public void recognizeText(String filePath) {
        addDisposable(Http.getOrderApi().recognizeText(buildFilePart(new File(filePath)))
                .compose(new IoSchedulerTransformer<OcrTextInfoBean>())
                .subscribeWith(new CommonSubscriber<OcrTextInfoBean>() {
                    @Override
                    protected void onSuccess(OcrTextInfoBean data) {
                        view.onOcrResult(data);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.showMessage(e.message);
                    }
                }));
    }

    /**
     * Wraps one file in a single-element part list under the form name "file", using the file's
     * own name, so /data/a.jpg is sent with filename a.jpg.
     */
    private List<MultipartBody.Part> buildFilePart(File file) {
        List<MultipartBody.Part> partList = new ArrayList<>(1);
        MultipartBody.Part filePart;
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        partList.add(filePart);
        return partList;
    }

    /**
     * The shared UploadManager is reconfigured on every call, with type 1 and private upload,
     * because SignatureInfoActivity configures the same singleton; caseId is captured so uploaded
     * pictures are reported against the case that started the upload.
     */
    public void uploadPictures(final Context context, final int caseId, List<String> list) {
        UploadManager.getInstance().setContext(context).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {
            @Override
            public void onPicturesReady(List<UploadPicFileBeanV2> picFileBeanList) {
                view.onPicturesUploaded(caseId, picFileBeanList);
            }

            // Non-picture attachments are not passed on to the view.
            @Override
            public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList) {

            }
        }).upload(list);
    }
}
