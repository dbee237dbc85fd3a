/*
 * Provides one app-wide event bus. post pushes any object into a serialized PublishSubject, and
 * toObservable and subscribe2 filter that stream by class. Subscriptions made through subscribe2
 * are collected, so unsubscribe can dispose them together.
 */
package com.brimebex.seller.util;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 单例的RxBus事件总线，保证订阅与发布使用同一个实例。
 */

public class RxBus {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;
    /** Every subscription, so that unsubscribe disposes all of them. */
    private final CompositeDisposable disposables = new CompositeDisposable();
    // toSerialized()->为了保证线程安全
    private final Subject<Object> subject = PublishSubject.create().toSerialized();

    //单例
    public static RxBus getInstance() {
        if (null == instance) {
            synchronized (RxBus.class) {
                if (null == instance) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //发送一个消息
    public void post(Object target) {
        // PublishSubject does not replay, so only subscribers present at this moment receive the
        // event.
        subject.onNext(target);
    }

    //转换为特定类型的Observable
    public <T> Observable<T> toObservable(Class<T> tClass) {
        //过滤
        return subject.ofType(tClass);
    }


    //订阅事件源
    //事件接收
    public void subscribe2(Class eventType, Consumer consumer) {
        disposables.add(toObservable(eventType)
                .subscribe(consumer));
    }

    //取消订阅
    public void unsubscribe() {
        // clear disposes the subscriptions of every caller of the singleton and leaves the
        // container usable for later subscribe2 calls.
        disposables.clear();
    }
}
