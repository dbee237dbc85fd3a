/*
 * Runs the BaseResult unwrapping pipeline with subscription on a caller-supplied ExecutorService
 * and delivers values and errors on the Android main thread.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

import org.reactivestreams.Publisher;

public class ExecutorSchedulerTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {

    /**
     * Must be non-null when apply runs, since Schedulers.from wraps it at that point.
     */
    ExecutorService executor = null;

    public ExecutorSchedulerTransformer(ExecutorService executorService) {
        executor = executorService;
    }

    @Override
    public Publisher<T> apply(Flowable<BaseResult<T>> upstream) {
        // Unwrapping happens on the executor thread; observeOn then hands results to the main
        // thread.
        return upstream
                .compose(BaseResultTransformer.<T>getInstance())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
