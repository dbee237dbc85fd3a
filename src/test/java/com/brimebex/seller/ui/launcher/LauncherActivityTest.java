/*
 * Drives the launcher screen end to end under Robolectric and checks which screen each kind of
 * start leads to. Each test either starts the stub backend itself or starts it through loggedInAs.
 * The down-server test starts none, and tearDown stops a backend only if one was started.
 * visibleView searches a window's view tree for a shown view by id, skipping any branch that is
 * not visible.
 */
package com.brimebex.seller.ui.launcher;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.ui.login.LoginActivity;
import com.brimebex.seller.ui.login.selectservice.SelectBmcActivity;
import com.brimebex.seller.ui.main.MainActivity;
import com.brimebex.seller.ui.main.workbench.WorkBenchFragment;
import com.brimebex.seller.widget.dialog.AbsDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The program's start: the launcher routes a fresh install through the guide pages to login, a
 * stored session to the main page or the disabled-supplier screen, and a dead server to the
 * reconnect dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Stays null in the test that runs with no server, which is why tearDown checks it.
     */
    private StubBackend backend;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Calling SessionStore.isFirstOpen and ignoring its answer uses up the first open, so the
     * launcher skips the guide pages and routes on the stored token instead.
     */
    private void loggedInAs(String account) throws Exception {
        backend = TestBackend.start();
        SessionStore.isFirstOpen();
        SessionStore.setAuthToken(backend.openSession(account));
    }

    /**
     * Depth-first search for a view with the given id whose own visibility and every ancestor's is
     * VISIBLE. It returns null when there is none, including when the root itself is hidden. A
     * match under a hidden group is skipped, so a shown view is found even when a hidden one with
     * the same id comes earlier.
     */
    private static View visibleView(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visibleView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFreshInstallShowsTheGuidePagesThenLogin() throws Exception {
        backend = TestBackend.start();

        Activity guide = Screens.launch();

        assertTrue(guide instanceof LauncherPagesActivity);
        ViewPager pager = guide.findViewById(R.id.vp_view);
        // Moves the pager to its fourth page (index 3), where the go-to-login button must be
        // visible for the search below to find it.
        pager.setCurrentItem(3);
        // The first settle lets the page change take effect before the button is looked up; its
        // result is only replaced by the second settle after the click.
        Activity login = Screens.settle(guide);
        // visibleView gives null if the button is not shown, so this click throws rather than
        // passing silently.
        visibleView(guide.getWindow().getDecorView(), R.id.btn_launcher_pages_goto).performClick();
        login = Screens.settle(login);
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void anEnabledSupplierReachesTheMainPagesFirstTab() throws Exception {
        loggedInAs("13800000001");

        Activity main = Screens.launch();

        assertTrue(main instanceof MainActivity);
        Fragment shown = null;
        // Keeps the last fragment in the manager's list that is not hidden; the assertion then
        // requires that to be the workbench tab.
        for (Fragment page : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                shown = page;
            }
        }
        assertTrue(shown instanceof WorkBenchFragment);
    }

    @Test
    public void aDisabledSupplierReachesServiceSelectionInDisableMode() throws Exception {
        loggedInAs("13800000002");

        Activity select = Screens.launch();

        assertTrue(select instanceof SelectBmcActivity);
        assertEquals("mode_disable_callback", select.getIntent().getStringExtra("intent_mode"));
    }

    @Test
    public void aServerThatIsDownShowsTheReconnectDialog() {
        // No backend is started, so the startup request cannot connect.
        Activity launcher = Screens.launch();

        // Expects the reconnect dialog to be the first fragment the launcher added.
        AbsDialog dialog = (AbsDialog) ((LauncherActivity) launcher).getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.isVisible());
        // The message view is looked up among visible views only, and its text is checked to
        // contain the failure phrase rather than to equal it.
        assertTrue(((TextView) visibleView(dialog.getView(), R.id.tv_dg_msg)).getText().toString().contains("连接失败"));
    }
}
