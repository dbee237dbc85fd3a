/*
 * Callbacks the presenter uses to report back to the screen: loaded judgment info, the error
 * message of any failed request, and success of a save or a submit.
 */
package com.brimebex.seller.ui.casecentre.mycase.judgment;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.JudgmentInfoBean;

public interface JudgmentInfoView extends ErrorCallback {

    /**
     * 判决信息
     */
    void showJudgmentInfo(JudgmentInfoBean result);

    /**
     * 信息提示错误
     *
     * @param msg 错误信息
     */
    void showError(String msg);

    /**
     * 信息保存成功
     */
    void onSaveSuccess(BaseCommonBean bean);

    /**
     * 信息提交成功
     */
    void onSubmitSuccess(BaseCommonBean bean);
}
