package com.brimebex.seller;

import android.os.Looper;

import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.common.settings.SessionStore;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub backend where the app's setting points, and runs the main looper until a
 * request's answer has arrived.
 */
public final class TestBackend {

    static {
        // Android's VM calls itself Dalvik; Retrofit and OkHttp read that name, and on Android
        // Retrofit hands a Call's answer to the main thread, as the app's file downloads expect.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestBackend() {
    }

    public static int port() {
        return URI.create(AppConfigLoader.getConfig().getHost()).getPort();
    }

    public static StubBackend start() throws IOException {
        return new StubBackend(AppConfigLoader.getConfig().getAppSecret()).start(port());
    }

    /** Logs the app in as a seeded account, as a login answer would, without the login screen. */
    public static void signIn(StubBackend backend, String account) {
        SessionStore.setPublicKey(backend.publicKey());
        SessionStore.setAuthToken(backend.openSession(account));
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
