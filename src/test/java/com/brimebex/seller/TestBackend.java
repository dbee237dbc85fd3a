package com.brimebex.seller;

import android.os.Looper;

import com.brimebex.seller.common.settings.AppConfigLoader;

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

    private TestBackend() {
    }

    public static int port() {
        return URI.create(AppConfigLoader.getConfig().getHost()).getPort();
    }

    public static StubBackend start() throws IOException {
        return new StubBackend(AppConfigLoader.getConfig().getAppSecret()).start(port());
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
