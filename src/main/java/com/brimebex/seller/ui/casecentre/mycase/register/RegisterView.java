/*
 * Callbacks that RegisterPresenter uses to return registration data, OCR text, uploaded pictures,
 * outcomes of save, submit and finish, and error text to the screen.
 */
package com.brimebex.seller.ui.casecentre.mycase.register;

import com.brimebex.seller.model.OcrTextInfoBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;
import com.brimebex.seller.model.UploadPicFileBeanV2;

import java.util.List;

public interface RegisterView {
    void showMessage(String message);

    void onSaveSuccess();

    void onSubmitSuccess();

    void onOperateSuccess();

    void showRegisterInfo(RegisterInfoDetailBean info);

    void onOcrResult(OcrTextInfoBean data);

    void onPicturesUploaded(int caseId, List<UploadPicFileBeanV2> picFileBeanList);
}
