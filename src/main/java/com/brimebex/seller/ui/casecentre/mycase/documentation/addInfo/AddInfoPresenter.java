/*
 * Performs the network calls for the add-info screen and reports results through the AddInfoView
 * passed to the constructor. Each call builds a request, runs it through IoSchedulerTransformer,
 * and subscribes with a CommonSubscriber whose onSuccess forwards the payload to a view callback
 * and whose onFailure passes the error message to onError2. Every subscription is registered with
 * addDisposable. The map-based calls send their parameters through buildSignedParams, while the
 * OCR upload sends a multipart file part with plain side and legalRoll arguments.
 */
package com.brimebex.seller.ui.casecentre.mycase.documentation.addInfo;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.model.OcrIdcardInfoBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddInfoPresenter extends BaseApiRequest {

    private AddInfoView view;

    public AddInfoPresenter(AddInfoView view) {
        this.view = view;
    }

    public void loadProvinces() {
        // No filters are set, so an empty map is signed and sent.
        HashMap<String, Object> params = new HashMap<>();
        addDisposable(Http.getOrderApi().getServiceAreaProvinces(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<List<ServiceAreaProvinceBean>>() {
                    @Override
                    protected void onSuccess(List<ServiceAreaProvinceBean> bean) {
                        view.onProvincesLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException apiException) {
                        view.onError2(apiException.message);
                    }
                }));
    }

    public void loadNations() {
        HashMap<String, Object> params = new HashMap<>();
        // Asks only for the LAW_NATIONALITY dictionary, which the activity reads back through
        // getLAW_NATIONALITY.
        params.put("codeList", new String[]{"LAW_NATIONALITY"});
        addDisposable(Http.getOrderApi().getDictData(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<NationDataBean>() {
                    @Override
                    protected void onSuccess(NationDataBean bean) {
                        view.onNationsLoaded(bean);
                    }

                    @Override
                    protected void onFailure(ApiException apiException) {
                        view.onError2(apiException.message);
                    }
                }));
    }

    /**
     * 图片ocr识别
     *
     * @param file 需要上传的图片
     */
    public void uploadOcr(File file, final String idCardSide, String legalRoll) {
        // idCardSide is final so the subscriber can pass it back to onOcrSuccess, letting the view
        // tell which card side the result belongs to; legalRoll is sent unchanged.
        addDisposable(Http.getOrderApi()
                .ocrIdcard(createFilePart(file), idCardSide, legalRoll)
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<OcrIdcardInfoBean>() {
                    @Override
                    protected void onSuccess(OcrIdcardInfoBean bean) {
                        view.onOcrSuccess(bean, idCardSide);
                    }

                    @Override
                    protected void onFailure(ApiException apiException) {
                        view.onError2(apiException.message);
                    }
                }));
    }

    /**
     * params is the map built by the activity's save handler; it is signed and sent through the
     * payment API client, not the order API used by the other calls here.
     */
    public void saveInfo(HashMap<String, Object> params) {
        addDisposable(Http.getPaymentApi()
                .savePlaintInfo(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {
                        view.onSaveSuccess();
                    }

                    @Override
                    protected void onFailure(ApiException apiException) {
                        view.onError2(apiException.message);
                    }
                }));
    }

    /**
     * Wraps the file in a one-element list: the body is the file's content typed
     * multipart/form-data, sent under the form field "file" with the file's own name, so
     * /sdcard/a.jpg is sent as a.jpg.
     */
    public List<MultipartBody.Part> createFilePart(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>(1);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        parts.add(part);
        return parts;
    }


}
