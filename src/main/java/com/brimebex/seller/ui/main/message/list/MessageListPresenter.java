/*
 * Sends notice-list and mark-read requests for a MessageListView and routes each list result to
 * the matching view callback. Both load methods send the same signed parameters (systemNoticeType,
 * pageNum and a fixed pageSize of 15) to getMessageList. They differ only in whether success calls
 * showMessages or showMoreMessages. A failure from either reaches onWarning with the exception's
 * message, and both subscriptions go through addDisposable.
 */
package com.brimebex.seller.ui.main.message.list;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.http.Http;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.http.rx.CommonSubscriber;
import com.brimebex.seller.http.rx.IoSchedulerTransformer;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.MesssageListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListPresenter extends BaseApiRequest {
    private MessageListView view;

    public MessageListPresenter(@NonNull MessageListView view) {
        // Rejects a null view at construction with NullPointerException, so the callbacks below
        // can call view directly.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * pageNum comes from the caller, which passes 1 for a refresh.
     */
    public void loadFirstPage(List<String> types, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("systemNoticeType", types);
        params.put("pageNum", pageNum);
        // The fragment's page counting assumes this fixed size on every request.
        params.put("pageSize", 15);
        addDisposable(Http.getOrderApi()
                .getMessageList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<MesssageListBean>())
                .subscribeWith(new CommonSubscriber<MesssageListBean>() {

                    @Override
                    protected void onSuccess(MesssageListBean bean) {
                        view.showMessages(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    public void loadNextPage(List<String> types, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("systemNoticeType", types);
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        addDisposable(Http.getOrderApi()
                .getMessageList(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<MesssageListBean>())
                .subscribeWith(new CommonSubscriber<MesssageListBean>() {

                    @Override
                    protected void onSuccess(MesssageListBean bean) {
                        // Routed separately so the view appends these items instead of replacing
                        // the list.
                        view.showMoreMessages(bean);
                    }

                    @Override
                    protected void onFailure(ApiException e) {
                        view.onWarning(e.message);
                    }
                }));
    }

    /**
     * Sends a single id wrapped in a one-element "noticeIds" list; success and failure are both
     * ignored, so the caller gets no feedback.
     */
    public void markRead(int noticeId) {
        HashMap<String, Object> params = new HashMap<>();
        List<Integer> noticeIds = new ArrayList<>();
        noticeIds.add(noticeId);
        params.put("noticeIds", noticeIds);
        Http.getOrderApi()
                .markNoticeRead(buildSignedParams(params))
                .compose(new IoSchedulerTransformer<BaseCommonBean>())
                .subscribeWith(new CommonSubscriber<BaseCommonBean>() {
                    @Override
                    protected void onSuccess(BaseCommonBean bean) {

                    }

                    @Override
                    protected void onFailure(ApiException e) {

                    }
                });
    }
}
