/*
 * Same unwrapping pipeline as the io variant, except each subscription runs on a freshly created
 * thread instead of a pooled one, with results observed on the Android main thread.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 在新线程执行请求，主线程接收结果
 */
public class NewThreadSchedulerTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {

    @Override
    public Publisher<T> apply(Flowable<BaseResult<T>> upstream) {
        // Schedulers.newThread starts a new thread for every subscription, so each call costs a
        // thread.
        return upstream
                .compose(BaseResultTransformer.<T>getInstance())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
