/*
 * Unwraps BaseResult responses, performs the subscription and request on the shared io thread
 * pool, and delivers values and errors on the Android main thread.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 自定义线程调度器
 *
 */
public class IoSchedulerTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {

    @Override
    public Publisher<T> apply(Flowable<BaseResult<T>> upstream) {
        // Because of observeOn, onSuccess and onFailure can touch UI directly.
        return upstream
                .compose(BaseResultTransformer.<T>getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
