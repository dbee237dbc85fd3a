/*
 * Requests a page of to-do items for one fixed status, and sends a single case id to the payment
 * API. Each request signs its parameters, runs through IoSchedulerTransformer and is registered
 * with addDisposable. Results and error messages go back only through the MyTodoView given to the
 * constructor.
 */
package com.brimebex.seller.ui.casecentre.mytodo;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.MyTodoListBean;
import com.brimebex.seller.model.PageList;

import java.util.HashMap;

public class MyTodoPresenter extends BaseApiRequest {

  private MyTodoView view;
  /**
   * Sent as the status filter with every list request; it is fixed per presenter, so each status
   * needs its own presenter.
   */
  private int status;

  public MyTodoPresenter(@NonNull MyTodoView view, int status) {
    this.view = Preconditions.checkNotNull(view);
    this.status = status;
  }

  /**
   * 加载我的待办列表
   */
  public void loadTodoList(int pageNum){
    HashMap<String,Object> params = new HashMap<>();
    params.put("pageNum", pageNum);
    // Page size is fixed at 15; the caller chooses only pageNum.
    params.put("pageSize", 15);
    params.put("status", status);
    // The subscription is handed to BaseApiRequest through addDisposable.
    addDisposable(Http.getPaymentApi()
      .getTodoList(buildSignedParams(params))
      .compose(new IoSchedulerTransformer<>())
      .subscribeWith(new CommonSubscriber<PageList<MyTodoListBean>>() {
        @Override
        protected void onSuccess(PageList<MyTodoListBean> data) {
          view.showTodoList(data);
        }

        @Override
        protected void onFailure(ApiException exception) {
          // Only the exception's message string reaches the view.
          view.showListError(exception.message);
        }
      }));
  }

  /**
   * 加载案件详情
   */
  public void loadCaseDetail( String caseId){
    HashMap<String,Object> params = new HashMap<>();
    params.put("caseId",caseId);
    // The case id is the only parameter sent to rejectBacklog, and its result goes to
    // showCaseResult or showCaseError.
    addDisposable(Http.getPaymentApi().rejectBacklog(buildSignedParams(params))
      .compose(new IoSchedulerTransformer<>())
      .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
        @Override
        protected void onSuccess(BaseCommonBean data) {
          view.showCaseResult(data);
        }

        @Override
        protected void onFailure(ApiException exception) {
          view.showCaseError(exception.message);
        }
      }));

  }

}
