/*
 * One Robolectric test: with a token the stub backend never issued, LauncherPresenter's supplier
 * check reaches the common subscriber, which must clear the stored token and start LoginActivity
 * with FLAG_ACTIVITY_CLEAR_TASK instead of calling either result callback on the view.
 */
package com.brimebex.seller.http.rx;

import android.content.Intent;

import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.ui.launcher.LauncherPresenter;
import com.brimebex.seller.ui.launcher.LauncherView;
import com.brimebex.seller.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonSubscriberTest {

    @Test
    public void anEndedSessionLogsOutToLoginInsteadOfFailing() throws Exception {
        StubBackend backend = TestBackend.start();
        final List<String> events = new ArrayList<>();
        // No signIn, so the backend holds no session for this token.
        SessionStore.setAuthToken("a-session-the-server-has-ended");
        // Only the two check callbacks record anything; the start-up callbacks are not under test.
        LauncherPresenter presenter = new LauncherPresenter(new LauncherView() {
            @Override
            public void onStartupReady(String message) {
            }

            @Override
            public void showConnectError(String message) {
            }

            @Override
            public void showSupplierStatus(CheckSupplierBean bean) {
                events.add("status");
            }

            @Override
            public void onCheckFailed(String message) {
                events.add("failed");
            }
        });
        try {
            presenter.requestSupplierCheck();
            // An emptied token is the sign that the logout has happened.
            TestBackend.await(() -> SessionStore.getAuthToken().isEmpty());
        } finally {
            // In finally so the backend stops even when the wait times out.
            backend.stop();
        }

        // The application's shadow records the activity the logout started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Neither showSupplierStatus nor onCheckFailed may have been called.
        assertTrue(events.isEmpty());
    }
}
