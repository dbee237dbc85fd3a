/*
 * Receives presenter results for the to-do screen: a paged list or its error message, and a case
 * result or its error message, each on its own method.
 */
package com.brimebex.seller.ui.casecentre.mytodo;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.MyTodoListBean;
import com.brimebex.seller.model.PageList;

public interface MyTodoView {

  /**
   * 展示我的待办列表
   */
  void showTodoList(PageList<MyTodoListBean> data);

  /**
   * 展示列表出错
   */
  void showListError(String msg);

  /**
   * 展示案件详情
   */
  void showCaseResult(BaseCommonBean data);

  /**
   * 展示案件出错
   */
  void showCaseError(String msg);

}
