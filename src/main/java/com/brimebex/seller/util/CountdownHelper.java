/*
 * Runs a once-per-second RxJava timer and delivers its ticks on the Android main thread, turning
 * the last tick into a finish callback. countdown wraps the caller's listener so that the tick
 * numbered seconds calls onFinish and earlier ticks call onTick. startTimer cancels any running
 * timer first, so one helper drives one timer at a time.
 */
package com.brimebex.seller.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 返回一个计时器，在指定时间后返回onFinish()，在其他时刻返回onTick()。
 */

public class CountdownHelper {
    /**
     * Only the latest timer is kept. Starting another cancels the earlier one.
     */
    private Disposable timerDisposable = null;

    public interface CountdownTickListener{
        void onTick(Long countdownSecond);
    }

    public interface CountdownFinishListener extends CountdownTickListener{
        void onFinish();
    }

    //开始计时器
    private void startTimer(int seconds, final CountdownTickListener listener) {
        cancel();
        // interval with zero initial delay emits 0 at once, then 1, 2 and so on each second.
        // take(seconds) keeps that many emissions, and the +1 below maps them to 1..seconds. With
        // seconds = 3, ticks 1 and 2 arrive at 0 s and 1 s, and onFinish arrives at 2 s. With
        // seconds = 0 nothing is emitted.
        timerDisposable = Observable.interval(0, 1 * 1000 , TimeUnit.MILLISECONDS)
                .take(seconds)   // 执行几次
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        //每秒触发一次
                        Long second=(long) along+1;
                        listener.onTick(second);
                    }
                });
    }

    /**
     * 开始计时器，指定seconds时间后执行onFinish()回调函数。
     * @param seconds 计时器时间（秒）。
     * @param finishListener 回调函数，实现onFinish()接口。
     */
    public void countdown(final int seconds, final CountdownFinishListener finishListener){
        startTimer(seconds, new CountdownTickListener() {
            @Override
            public void onTick(Long countdownSecond) {
                if(countdownSecond==seconds){
                    finishListener.onFinish();
                }else {
                    // The value passed on counts up from 1; it is not the time left.
                    finishListener.onTick(countdownSecond);
                }
            }
        });
    }

    //取消计时器
    public void cancel() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
