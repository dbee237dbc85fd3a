package com.brimebex.seller.ui.casecentre.mycase.list;

import com.brimebex.seller.model.MyCaseListBean;
import com.brimebex.seller.model.PageList;

/**
 * Receives the outcome of each case list request from MyCaseDetailListPresenter.
 */
public interface MyCaseDetailListView {

    /**
     * 数据加载成功
     *
     * @param list 数据
     */
    void showList(PageList<MyCaseListBean> list);

    /**
     * 数据加载失败
     *
     * @param msg 异常信息
     */
    void showError(String msg);
}
