package com.brimebex.seller.ui.myorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.myorder.order.OrderListActivity;
import com.brimebex.seller.ui.myorder.search.SearchOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders' jobs, as supplier 1001 (account 13800000001) whose seeded orders stand in every
 * status: the list by status and the search, the detail, changing the price, the remark, closing,
 * and delivery. A tall screen shows every row of a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderJobsTest {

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

    static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the view with the given id in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    static StubBackend.Call lastCall(StubBackend backend, String path) {
        StubBackend.Call last = null;
        for (StubBackend.Call call : backend.calls()) {
            if (call.path.equals(path)) {
                last = call;
            }
        }
        return last;
    }

    @Test
    public void theWorkbenchsTabShowsThatStatusAndSearchFindsAServiceTitleInEveryStatus() {
        // The workbench's 待发货 cell opens the list with intent_page 1.
        Activity list = Screens.settle(Screens.start(open(OrderListActivity.class).putExtra("intent_page", 1)));

        ViewPager pager = list.findViewById(R.id.vp_orderlist);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rows = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rlv_orderlist);
        assertEquals(Arrays.asList("DD2026120205", "DD2026120204", "DD2026120203", "DD2026120202", "DD2026120201"),
                column(rows, R.id.tv_item_orderlist_orderid));
        assertEquals(Arrays.asList("待交付", "待交付", "待交付", "待交付", "待交付"), column(rows, R.id.tv_item_orderlist_status));
        // Delivery is offered where no refund is under way: none, or a closed one.
        List<Integer> delivery = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            delivery.add(rows.getChildAt(i).findViewById(R.id.tv_item_orderlist_delivery).getVisibility());
        }
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE), delivery);

        click(list, R.id.lly_orderlist_search);
        Activity search = Screens.settle(list);
        assertTrue(search instanceof SearchOrderActivity);
        click(search, R.id.edt_search_input);
        ((TextView) search.findViewById(R.id.edt_search_input)).setText("合同");
        RecyclerView found = search.findViewById(R.id.rlv_search);
        // The search starts once the typing has paused.
        TestBackend.await(() -> found.getChildCount() > 1);
        assertEquals(Arrays.asList("DD2026120404", "DD2026120302", "DD2026120201", "DD2026120101"), column(found, R.id.tv_item_orderlist_orderid));
        assertEquals(Arrays.asList("已完成", "已交付", "待交付", "待付款"), column(found, R.id.tv_item_orderlist_status));
        assertEquals(null, lastCall(backend, "/supplier/order/list").string("status"));
    }
}
