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

    /** Starts the screen as Android does, and waits for the answers to what it asks on start. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity started = Robolectric.buildActivity(page, intent).setup().get();
            TestBackend.await(TestBackend::answered);
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the looper, its clock moving on, and starts each screen that is asked for, until every
     * request has been answered and nothing new has happened for 4 s of the looper's clock;
     * returns the newest screen.
     */
    public static Activity settle(Activity current) {
        for (int quiet = 0; quiet < 40; ) {
            TestBackend.await(TestBackend::answered);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            }
            quiet = next == null && TestBackend.answered() ? quiet + 1 : 0;
        }
        return current;
    }
}
