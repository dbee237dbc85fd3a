/*
 * Exercises the main page with a stub backend and a session for one seeded supplier, both set up
 * before each test. main() opens the page on tab 0, and shown() finds the visible tab fragment.
 * calls() counts backend requests by path to prove reloads, and opened() gives the next activity
 * the page started once pending main-looper work has run. Tests check the workbench's figures and
 * badges against seeded data, where each entry leads, the review card, the mine tab's counts, and
 * the about page's call intent.
 */
package com.brimebex.seller.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.ui.login.LoginJobsTest;
import com.brimebex.seller.ui.main.mine.MineFragment;
import com.brimebex.seller.ui.main.myasset.AssetFragment;
import com.brimebex.seller.ui.main.workbench.WorkBenchFragment;

import com.brimebex.seller.model.ViewMsgCountBean;
import com.brimebex.seller.ui.about.AboutActivity;
import com.brimebex.seller.ui.account.SettingActivity;
import com.brimebex.seller.ui.account.userauth.lawyer.LawyerAuthResultActivity;
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.ui.myorder.order.OrderListActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;
import com.brimebex.seller.ui.myservice.manage.onsale.OnSaleActivity;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.ui.videochat.booking.list.BookingListActivity;
import com.brimebex.seller.widget.dialog.UpdateAlertDialog;
import com.tencent.bugly.Bugly;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import backend.StubBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main page after login: its tabs, the workbench dashboard and where each entry leads, the
 * lawyer's dashboard, and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The main page as login opens it. */
    private MainActivity main() {
        // intent_page 0 selects the first tab, which the tests expect to be the workbench.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intent_page", 0);
        return (MainActivity) Screens.settle(Screens.start(intent));
    }

    /**
     * Only fragments that are added and not hidden count; the first such one in the manager's list
     * wins, and null is returned if there is none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page.isAdded() && !page.isHidden()) {
                return page;
            }
        }
        return null;
    }

    /**
     * Counts every recorded call whose path matches exactly; tests compare counts before and after
     * an action rather than absolute totals.
     */
    private int calls(String path) {
        int count = 0;
        for (StubBackend.Call call : backend.calls()) {
            count += call.path.equals(path) ? 1 : 0;
        }
        return count;
    }

    /**
     * Clicks, then waits for a backend answer, so reload counts are read only after the request
     * has been answered.
     */
    private static void click(View view) {
        view.performClick();
        TestBackend.await(TestBackend::answered);
    }

    @Test
    public void theTabsSwitchPagesAndEachReloadsWhenShownAgain() {
        MainActivity main = main();
        assertTrue(shown(main) instanceof WorkBenchFragment);
        // The count after the first display is the baseline; coming back to the tab must add
        // exactly one request.
        int dashboards = calls("/member/dashboard");

        click(main.findViewById(R.id.rb_main_mine));
        Screens.settle(main);
        assertTrue(shown(main) instanceof MineFragment);
        click(main.findViewById(R.id.rb_main_asset));
        Screens.settle(main);
        assertTrue(shown(main) instanceof AssetFragment);
        click(main.findViewById(R.id.rb_main_workbench));
        Screens.settle(main);
        assertTrue(shown(main) instanceof WorkBenchFragment);
        assertEquals(dashboards + 1, calls("/member/dashboard"));
        click(main.findViewById(R.id.rb_main_mine));
        Screens.settle(main);
        // The mine tab loads on each of its two showings, so there are two lawyer-dashboard calls.
        assertEquals(2, calls("/member/lawyerDashboard"));
    }

    private Intent opened(MainActivity main) {
        // Runs queued main-looper work first, so a start posted from a click is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theWorkbenchShowsTheSupplierAndTheirOrdersAndEachEntryOpensItsScreen() {
        // The seeded orders of supplier 1001, and one paid today for the day's volume.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        backend.table("orders").add(StubBackend.object("supplierId", 1001, "orderCode", "A2", "orderStatus", "2",
                "createDate", today + " 08:00:00", "totalIncome", "1234.50",
                "products", Collections.singletonList(StubBackend.object("title", "合同审查 A2"))));
        // Clears the session so the launcher shows login, and the page is reached through a real
        // password login.
        SessionStore.setAuthToken("");
        MainActivity main = (MainActivity) LoginJobsTest.loginByPassword(LoginJobsTest.loginScreen(), "13800000001", "abc12345");

        assertEquals("王律师", text(main, R.id.tv_workbench_username));
        assertEquals("中", text(main, R.id.tv_workbench_safetyparam));
        // The day's volume comes from the one order added today and is shown with a thousands
        // separator: 1234.50 becomes 1,234.50.
        assertEquals("1,234.50", text(main, R.id.tv_workbench_gmv));
        GridView grid = main.findViewById(R.id.gv_workbench_myorder);
        // Reads the four order badges from the grid adapter's items rather than from their views.
        int[] badges = new int[4];
        for (int i = 0; i < 4; i++) {
            badges[i] = ((ViewMsgCountBean) grid.getAdapter().getItem(i)).getMsgcount();
        }
        assertArrayEquals(new int[]{2, 6, 4, 10}, badges);
        assertEquals("待发货", text(main, R.id.tv_workbench_last_order_status));
        assertEquals("合同审查 A2", text(main, R.id.tv_workbench_last_order_describe));
        assertEquals("预约人：张三", text(main, R.id.tv_workbench_booking_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_workbench_booking_center).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cv_workbench_auth_failure).getVisibility());

        // Grid cells 0 to 2 open the order list on tabs 0, 1 and 3; cell 3 opens after-sales
        // instead.
        int[] pages = {0, 1, 3};
        for (int i = 0; i < 3; i++) {
            // Passes a null view, with the index as both position and id.
            grid.performItemClick(null, i, i);
            Intent list = opened(main);
            assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(pages[i], list.getIntExtra("intent_page", -1));
        }
        grid.performItemClick(null, 3, 3);
        assertEquals(AftersalesActivity.class.getName(), opened(main).getComponent().getClassName());
        click(main.findViewById(R.id.lly_workbench_last_order));
        Intent detail = opened(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The last-order row opens the detail of order A2, the one added above.
        assertEquals("A2", detail.getStringExtra("orderCode"));
        // Each entry is paired by index with the screen it must open.
        int[] entries = {R.id.lly_workbench_item_order, R.id.lly_workbench_item_service, R.id.cv_workbench_booking_center, R.id.civ_workbench_userlogo};
        Class<?>[] screens = {OrderListActivity.class, OnSaleActivity.class, BookingListActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), opened(main).getComponent().getClassName());
        }
        ((View) main.findViewById(R.id.tv_workbench_booking_name).getParent()).performClick();
        Intent booking = opened(main);
        assertEquals(BookingDetailActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("VL20240501001", booking.getStringExtra("code"));
        // The asset entry switches tabs in place instead of starting an activity.
        click(main.findViewById(R.id.lly_workbench_item_asset));
        assertTrue(shown(main) instanceof AssetFragment);
    }

    @Test
    public void aSupplierUnderReviewSeesTheCardThatOpensTheAuthenticationResult() {
        // Status 6 on the account shows the review card and its message.
        backend.find("13800000001").addProperty("status", 6);
        MainActivity main = main();

        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_workbench_auth_failure).getVisibility());
        assertEquals("您所提交的认证资料，正在审核中!", text(main, R.id.tv_workbench_auth_msg));
        click(main.findViewById(R.id.tv_workbench_auth_again));
        assertEquals(LawyerAuthResultActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    /**
     * Text of the TextView with this id; the cast fails if the id names another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mineShowsTheLawyersNameCustomersAndCases() {
        // Supplier 1001's seeded orders have 15 customers; two of its cases have their judgment.
        for (String result : new String[]{"1", "0"}) {
            // One case has result 1 and the other 0, shown on the mine tab as one success and one
            // failure.
            backend.table("cases").add(StubBackend.object("supplierId", 1001, "judge", StubBackend.object("result", result)));
        }
        MainActivity main = main();

        click(main.findViewById(R.id.rb_main_mine));
        Screens.settle(main);

        assertEquals("王律师", text(main, R.id.tv_lawyer_name));
        assertEquals("15", text(main, R.id.tv_customer_num));
        assertEquals("1", text(main, R.id.tv_successcase_num));
        assertEquals("1", text(main, R.id.tv_failcase_num));
    }

    @Test
    public void aboutShowsTheVersionAndHotlineAndTheUpdateCheckFindsNothing() {
        MainActivity main = main();
        // The update library has a context after startup, and no update dialog was added because
        // the check found nothing.
        assertNotNull(Bugly.applicationContext);
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            assertFalse(page instanceof UpdateAlertDialog);
        }
        Activity setting = Screens.start(new Intent(main, SettingActivity.class));
        click(setting.findViewById(R.id.jly_setting_about));
        // The about screen is started from the intent the settings screen recorded.
        Activity about = Screens.start(shadowOf(setting).getNextStartedActivity());

        assertTrue(about instanceof AboutActivity);
        assertEquals("1.0.0", text(about, R.id.tv_about_version));
        assertEquals("客服热线 400-123-4567", text(about, R.id.tv_about_tel));
        // Call permission is granted before the tap, which must then start an ACTION_CALL intent
        // for the hotline number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about.findViewById(R.id.tv_about_tel));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-123-4567", call.getDataString());
    }
}
