package com.brimebex.seller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as Android does: from the manifest's launcher intent, then each screen a screen
 * starts, while the main looper and the requests run.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the manifest's MAIN/LAUNCHER activity and follows it until the screens settle. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return settle(start(intent));
    }

    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the looper, with the clock and the requests moving on, and starts each screen that is
     * asked for; returns the newest screen once nothing has happened for a while.
     */
    public static Activity settle(Activity current) {
        int quiet = 0;
        long end = System.currentTimeMillis() + 20000;
        while (quiet < 40 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
                quiet = 0;
            } else {
                quiet++;
                sleep();
            }
        }
        return current;
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
