package com.brimebex.seller.ui.main.myasset;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;

import org.junit.After;
import org.junit.Before;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Signed in as supplier 1001 on the stub backend, what a user does on the asset screens: open a
 * screen as its opener does, tap, tap a list row or a dialog's button, and read.
 */
abstract class AssetSteps {

    protected StubBackend backend;

    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void stopTheBackend() {
        backend.stop();
    }

    /** The intent that opens the screen; the opener's extras go on it. */
    static Intent screen(Class<?> page) {
        return new Intent(RuntimeEnvironment.getApplication(), page);
    }

    /** Starts a screen as Android does and lets it settle. */
    static Activity open(Intent intent) {
        return Screens.settle(Screens.start(intent));
    }

    /** Taps the view and lets the screens settle; gives the screen then on top. */
    static Activity tap(Activity screen, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.settle(screen);
    }

    static Activity tap(Activity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    /** Taps a button of the dialog on top. */
    static Activity tapInDialog(Activity screen, int id) {
        return tap(screen, dialog().findViewById(id));
    }

    /** Picks an item of the drop-down list on top. */
    static Activity pick(Activity screen, int listId, int position) {
        return tap(screen, row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), listId, position));
    }

    /** Taps the row of a list at the position. */
    static Activity tapRow(Activity screen, int listId, int position) {
        return tap(screen, row(screen.getWindow().getDecorView(), listId, position));
    }

    /** The row of a list under the root, at the position. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The dialog on top. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts the screen shows, in order, separated by "|". */
    static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
