/*
 * Callback contract for CaseOpenInfoPresenter: showList receives the fetched session records, and
 * showError the failure message. It also extends ErrorCallback.
 */
package com.brimebex.seller.ui.casecentre.mycase.open;

import com.brimebex.seller.common.base.view.ErrorCallback;
import com.brimebex.seller.model.CaseOpenInfoListBean;

import java.util.List;

public interface CaseOpenInfoView extends ErrorCallback {

    /**
     * 数据加载成功
     *
     * @param list 开庭信息列表
     */
    void showList(List<CaseOpenInfoListBean> list);

    /**
     * 数据加载失败
     *
     * @param msg 异常信息
     */
    void showError(String msg);
}
