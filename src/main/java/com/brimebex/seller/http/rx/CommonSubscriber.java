/*
 * Base subscriber for API calls. It requests everything on start, logs whether the network is up,
 * and passes each value to onSuccess. Errors go to onFailure, except code -5, which logs the user
 * out instead.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.http.exception.ApiException;
import com.brimebex.seller.util.LogUtil;
import com.brimebex.seller.util.NetworkUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 创建自定义请求订阅
 * 请求前处理
 * 网络检查
 * 请求后处理
 * 封装异常处理方式
 *
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    protected void onStart() {
        // An unbounded request lets upstream emit without waiting for further request calls.
        this.request(Integer.MAX_VALUE);
        super.onStart();
        // The check only logs; the request proceeds either way.
        if (!NetworkUtil.isNetworkAvailable(TApplication.getInstance())) {
            LogUtil.error("CommonSubscriber", "网络不可用");
        } else {
            LogUtil.debug("CommonSubscriber", "网络可用");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (ClassCastException e) {
            onFailure(new ApiException(e.getCause(), 1004));
            LogUtil.error("返回结果强转异常");
        }
    }

    @Override
    public void onError(Throwable t) {
        // This cast relies on errors having already been converted by BaseResultTransformer.
        ApiException exception = (ApiException) t;
        if (exception.code == -5) {
            // -5 时退出登录
            LogUtil.debug(exception.message + " ");
            // For -5, onFailure is never called.
            TApplication.getInstance().logout2();
        } else {
            onFailure(exception);
        }
    }

    protected abstract void onSuccess(T t);
    protected abstract void onFailure(ApiException exception);
}
