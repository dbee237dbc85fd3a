/*
 * Unwraps each BaseResult into its payload and turns every failure into an ApiException through
 * ExceptionHandler, so that subscribers receive either a plain value or one uniform error type.
 * Each scheduler transformer composes this before choosing threads. A single instance holds no
 * per-request state and serves all type arguments.
 */
package com.brimebex.seller.http.rx;

import com.brimebex.seller.http.exception.ExceptionHandler;
import com.brimebex.seller.http.exception.ServerException;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class BaseResultTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {

    /**
     * Raw static instance shared across every T, which is why getInstance needs an unchecked cast.
     */
    private static BaseResultTransformer instance;

    @SuppressWarnings("unchecked")
    public static <T> BaseResultTransformer<T> getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops a second
        // thread that passed the outer check from creating another instance.
        if (instance == null) {
            synchronized (BaseResultTransformer.class) {
                if (instance == null) {
                    instance = new BaseResultTransformer();
                }
            }
        }
        return instance;
    }

    @Override
    public Publisher<T> apply(Flowable<BaseResult<T>> upstream) {
        return upstream.map(new Function<BaseResult<T>, T>() {
            @Override
            public T apply(BaseResult<T> result) throws Exception {
                if (null == result) {
                    throw new ServerException(1004, "解析对象为空");
                }
                int code = result.getCode();
                // Any nonzero code becomes a ServerException carrying the server's code and
                // message. For example, code 3 throws ServerException(3, msg), which the error
                // handler below then converts.
                if (code != 0) {
                    throw new ServerException(code, result.getMsg());
                } else if (code == 0 && result.getResult() == null) {
                    // RxJava map cannot emit null, so a success with no payload emits an empty
                    // BaseCommonBean. If the subscriber expects another type, the cast fails in
                    // onSuccess, where CommonSubscriber.onNext catches it.
                    return (T) new BaseCommonBean();
                } else {
                    return result.getResult();
                }
            }

        }).onErrorResumeNext(new Function<Throwable, Publisher<? extends T>>() {
            @Override
            public Publisher<? extends T> apply(Throwable throwable) throws Exception {
                throwable.printStackTrace(System.err);
                // Both the ServerExceptions thrown above and upstream failures such as network
                // errors pass through here. This is what allows CommonSubscriber.onError to cast
                // every error to ApiException.
                return Flowable.error(ExceptionHandler.toApiException(throwable));
            }
        }).onBackpressureBuffer();


    }
}
