package com.brimebex.seller;

import android.os.Looper;
import android.os.SystemClock;

import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.http.Http;
import com.bumptech.glide.Glide;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.StubBackend;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub backend where the app's setting points, and runs the main looper until a
 * request's answer has arrived.
 */
public final class TestBackend {

    /**
     * What the app waits for that has not reached the main thread: each request from its
     * subscription until its answer or error is delivered there, or it is cancelled; each
     * countdown until its first tick (later ticks come with the looper's clock).
     */
    private static final Set<Awaited> waitingFor = ConcurrentHashMap.newKeySet();

    static {
        // Android's VM calls itself Dalvik; Retrofit and OkHttp read that name, and on Android
        // Retrofit hands a Call's answer to the main thread, as the app's file downloads expect.
        System.setProperty("java.vm.name", "Dalvik");
        // The app's requests are Flowables and its countdowns Observables, each ending in
        // observeOn(the main thread).
        RxJavaPlugins.setOnFlowableSubscribe((flowable, subscriber) ->
                flowable instanceof FlowableObserveOn ? new Request<>(subscriber) : subscriber);
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observable instanceof ObservableObserveOn ? new Countdown<>(observer) : observer);
        // The countdowns' ticks run on the main looper's clock, as Android's own timers do here.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> LooperClock.INSTANCE);
    }

    private TestBackend() {
    }

    public static int port() {
        return URI.create(AppConfigLoader.getConfig().getHost()).getPort();
    }

    public static StubBackend start() throws IOException {
        // What an earlier test's screens asked is never answered: their main looper is gone.
        waitingFor.clear();
        // The new backend serves other files at the /files/ paths the last one served.
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        glide.clearMemory();
        Thread clearing = new Thread(glide::clearDiskCache);
        clearing.start();
        try {
            clearing.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return new StubBackend(AppConfigLoader.getConfig().getAppSecret()).start(port());
    }

    /** Logs the app in as a seeded account, as a login answer would, without the login screen. */
    public static void signIn(StubBackend backend, String account) {
        SessionStore.setPublicKey(backend.publicKey());
        SessionStore.setAuthToken(backend.openSession(account));
    }

    /**
     * Whether every request the app has sent has had its answer delivered on the main thread, and
     * every countdown started has ticked.
     */
    public static boolean answered() {
        return waitingFor.isEmpty() && calling() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * The app's HTTP calls under way; an enqueued call's answer is handed to the main thread
     * before its call ends.
     */
    private static int calling() {
        try {
            Field field = Http.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until done; while nothing asked is unanswered, the looper's clock keeps
     * pace with the time waited, so the app's timers run as they would.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        long waited = System.nanoTime();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(answered() ? now - waited : 0));
            waited = now;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One thing the app waits for, awaited from its start until the signal that ends it. */
    private abstract static class Awaited {

        Awaited() {
            waitingFor.add(this);
        }

        void last(Runnable signal) {
            try {
                signal.run();
            } finally {
                waitingFor.remove(this);
            }
        }
    }

    private static final class Request<T> extends Awaited implements FlowableSubscriber<T>, Subscription {

        private final Subscriber<? super T> downstream;
        private Subscription upstream;

        Request(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T item) {
            downstream.onNext(item);
        }

        @Override
        public void onError(Throwable error) {
            last(() -> downstream.onError(error));
        }

        @Override
        public void onComplete() {
            last(downstream::onComplete);
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            last(upstream::cancel);
        }
    }

    private static final class Countdown<T> extends Awaited implements Observer<T>, Disposable {

        private final Observer<? super T> downstream;
        private Disposable upstream;

        Countdown(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T tick) {
            last(() -> downstream.onNext(tick));
        }

        @Override
        public void onError(Throwable error) {
            last(() -> downstream.onError(error));
        }

        @Override
        public void onComplete() {
            last(downstream::onComplete);
        }

        @Override
        public void dispose() {
            last(upstream::dispose);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    /** The main looper as a scheduler, with its clock. */
    private static final class LooperClock extends Scheduler {

        static final LooperClock INSTANCE = new LooperClock();

        @Override
        public long now(TimeUnit unit) {
            return unit.convert(SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public Worker createWorker() {
            Worker handler = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return handler.schedule(run, delay, unit);
                }

                @Override
                public long now(TimeUnit unit) {
                    return LooperClock.this.now(unit);
                }

                @Override
                public void dispose() {
                    handler.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return handler.isDisposed();
                }
            };
        }
    }
}
