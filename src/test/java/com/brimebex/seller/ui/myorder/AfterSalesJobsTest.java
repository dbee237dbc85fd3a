/*
 * Tests the after-sales screens as a signed-in supplier, against a stub backend started afresh for
 * each test and stopped after it. Helpers imported from OrderJobsTest open screens, read text and
 * columns and look up backend rows. The two local helpers hand a started screen's result back to
 * its caller and run a rejection through its reject screen. Each test opens a detail by its code,
 * acts on it, then checks both the backend's stored row and what the screens show, often reopening
 * a screen to read the new state.
 */
package com.brimebex.seller.ui.myorder;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.ui.account.addrs.AddrsListActivity;
import com.brimebex.seller.ui.myorder.aftersales.AftersalesActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.ExchangeDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.deliveryagain.DeliveryAgainActivity;
import com.brimebex.seller.ui.myorder.aftersales.exchange.record.ExchangeRecordActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.record.ConsultationRecordActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import static com.brimebex.seller.ui.myorder.OrderJobsTest.addService;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.click;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.column;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.lastCall;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.open;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.row;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.takePicture;
import static com.brimebex.seller.ui.myorder.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The after-sales jobs, as supplier 1001 whose seeded refunds and repairs stand in every status:
 * the two lists, a refund rejected then agreed, a repair rejected, and one served again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AfterSalesJobsTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // Started first, since signing in is given this backend.
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next one starts from fresh data.
        backend.stop();
    }

    /** Hands the answer of a screen started for a result back to the screen that started it, as Android does. */
    private static void answer(Activity caller, Activity called) {
        // Robolectric does not return results between activities by itself, so the called screen's
        // result code and intent are passed to the caller here.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** Rejects from a detail through its reject screen, with the reason, and hands the answer back. */
    private static void reject(Activity detail, int button, String reason) {
        click(detail, button);
        // The reject screen is the one settle finds started from the detail.
        Activity reject = Screens.settle(detail);
        ((TextView) reject.findViewById(R.id.edt_reject_apply_name)).setText(reason);
        click(reject, R.id.btn_reject);
        // The answer comes asynchronously, so the test waits for the toast before handing the
        // result back.
        TestBackend.await(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        answer(detail, reject);
    }

    @Test
    public void theWorkbenchsDisputesShowTheRefundsAndTheOtherTabTheRepairs() {
        // Page 0 opens on the refund tab.
        Activity aftersales = Screens.settle(Screens.start(open(AftersalesActivity.class).putExtra("intent_page", 0)));

        ViewPager pager = aftersales.findViewById(R.id.vp_aftersaleslist);
        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) pager.getAdapter();
        // Tab 0 lists the refunds and tab 1 the repairs, each read through its fragment's view.
        RecyclerView refunds = tabs.getItem(0).getView().findViewById(R.id.rlv_aftersales);
        // Five rows in each list, in the order shown, each status seeded once.
        assertEquals(Arrays.asList("DD2026120502", "DD2026120205", "DD2026120204", "DD2026120203", "DD2026120202"),
                column(refunds, R.id.tv_item_aftersale_orderid));
        assertEquals(Arrays.asList("退款成功", "已关闭", "待退款", "已拒绝", "待审核"), column(refunds, R.id.tv_item_aftersale_status));
        RecyclerView repairs = tabs.getItem(1).getView().findViewById(R.id.rlv_aftersales);
        assertEquals(Arrays.asList("DD2026120404", "DD2026120403", "DD2026120402", "DD2026120401", "DD2026120302"),
                column(repairs, R.id.tv_item_aftersale_orderid));
        assertEquals(Arrays.asList("已关闭", "服务完成", "已拒绝", "待处理", "待重新服务"), column(repairs, R.id.tv_item_aftersale_status));
    }

    @Test
    public void aRefundIsRejectedWithAReasonThenAgreedAndEachActionIsRecorded() {
        // The refund list's 查看详情 opens the detail with the refund's code.
        Activity refund = Screens.settle(Screens.start(open(RefundDetailActivity.class).putExtra("code", "TK2026120301")));
        String left = text(refund, R.id.tv_refund_countdown_applying);
        // The countdown reads just under three days: 2 days 23 hours 59 minutes.
        assertTrue(left, left.startsWith("2天23小时59分"));

        reject(refund, R.id.tv_refund_detial_reject, "服务已开始");
        // Rejecting closes the detail, and the refund's status becomes 2.
        assertTrue(refund.isFinishing());
        assertEquals("2", row(backend, "refunds", "refundCode", "TK2026120301").get("refundStatus").getAsString());

        // Reopened to read the stored reason.
        refund = Screens.settle(Screens.start(open(RefundDetailActivity.class).putExtra("code", "TK2026120301")));
        assertEquals("服务已开始", text(refund, R.id.tv_refund_detail_reason));
        click(refund, R.id.tv_refund_detial_agree_refund);
        ((FragmentActivity) refund).getSupportFragmentManager().findFragmentByTag("AbsTitleDialog").getView().findViewById(R.id.btn_dg_l).performClick();
        TestBackend.await(() -> "退款成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", row(backend, "refunds", "refundCode", "TK2026120301").get("refundStatus").getAsString());
        // Agreeing moves the refund to 3 and its order to 5.
        assertEquals("5", row(backend, "orders", "orderCode", "DD2026120202").get("orderStatus").getAsString());

        click(refund, R.id.rly_refund_detail_check);
        Activity records = Screens.settle(refund);
        assertTrue(records instanceof ConsultationRecordActivity);
        // Newest first: the agreement, the rejection, then the application.
        assertEquals(Arrays.asList("同意退款给买家，本次维权结束", "拒绝了本次退款申请，等待买家修改", "发起了退款申请，等待商家处理"),
                column(records.findViewById(R.id.rlv_record_list), R.id.tv_item_refund_record_title));
    }

    @Test
    public void aRepairIsRejectedWithAReasonAndTheRecordsShowIt() {
        Activity repair = Screens.settle(Screens.start(open(ExchangeDetailActivity.class).putExtra("code", "CX2026120801")));
        assertEquals("等待商家处理交付申请", text(repair, R.id.tv_exchange_detail_status));
        assertEquals(Arrays.asList("房产证.pdf"), column(repair.findViewById(R.id.rlv_exchangs_detail_correlation_att), R.id.tv_exchange_detail_attachment_name));

        reject(repair, R.id.tvbtn_exchange_detail_reject, "房产归属已写明");
        // Rejecting closes the detail; the row then holds status 2 and the typed cause.
        assertTrue(repair.isFinishing());
        JsonObject kept = row(backend, "repairs", "repairCode", "CX2026120801");
        assertEquals("2", kept.get("repairStatus").getAsString());
        assertEquals("房产归属已写明", kept.get("rejectCause").getAsString());

        Activity records = Screens.settle(Screens.start(open(ExchangeRecordActivity.class).putExtra("repairCode", "CX2026120801")));
        assertEquals(Arrays.asList("拒绝了本次重新服务申请，等待买家修改", "发起了重新服务申请，等待商家处理"),
                column(records.findViewById(R.id.rlv_record_list), R.id.tv_item_exchange_record_title));
    }

    @Test
    public void theRecordsOpenWhenTappedBeforeTheRepairHasLoaded() {
        Activity repair;
        // The stub answers under its own lock: while the test holds it, the detail's answer
        // cannot arrive, so the row is tapped before the screen has its detail.
        synchronized (backend) {
            // Built and set up inside the lock, so creating the screen sends its detail request
            // while the answer waits until the block ends.
            repair = Robolectric.buildActivity(ExchangeDetailActivity.class, open(ExchangeDetailActivity.class).putExtra("code", "CX2026120801")).setup().get();
            // The tap lands while no detail has loaded.
            repair.findViewById(R.id.rly_exchange_detail_consultation_record).performClick();
        }
        // Once the lock is released, settle lets the answer arrive and finds the records screen
        // that the early tap started.
        Activity records = Screens.settle(repair);
        assertTrue(records instanceof ExchangeRecordActivity);
        // Only the application entry, as this repair is untouched here.
        assertEquals(Arrays.asList("发起了重新服务申请，等待商家处理"),
                column(records.findViewById(R.id.rlv_record_list), R.id.tv_item_exchange_record_title));
    }

    @Test
    public void servingAgainWithoutADefaultAddressTakesOneFromTheAddressListServesEveryServiceAndEndsTheRepair() throws Exception {
        // Clearing isDefault on address 3001 leaves no default, so the serve-again screen must
        // take one from the address list.
        row(backend, "addresses", "supplierAddressId", "3001").addProperty("isDefault", 0);
        // A second service, P0303, on the same order, so serving again must send both.
        addService(backend, "DD2026120302", "P0303");
        Activity repair = Screens.settle(Screens.start(open(ExchangeDetailActivity.class).putExtra("code", "CX2026120805")));
        click(repair, R.id.tvbtn_exchange_detail_agree);
        FragmentActivity again = (FragmentActivity) Screens.settle(repair);
        assertTrue(again instanceof DeliveryAgainActivity);

        click(again, R.id.rly_delivery_goto_select_addr);
        Activity addresses = Screens.settle(again);
        assertTrue(addresses instanceof AddrsListActivity);
        ((RecyclerView) addresses.findViewById(R.id.rlv_adds)).getChildAt(0).performClick();
        answer(again, addresses);
        assertEquals("王律师", text(again, R.id.tv_delivery_name));
        // No express delivery is chosen, and a picture is attached before submitting.
        click(again, R.id.rbtn_delivery_not_need_express);
        takePicture(again);
        click(again, R.id.tv_delivery_submit);
        // The submission is answered asynchronously; the screen finishing marks it done.
        TestBackend.await(again::isFinishing);

        // Both services, checked by default, are served again.
        List<String> sent = new ArrayList<>();
        // Collects the product codes of the last agree call's products array, in the order sent.
        for (JsonElement service : lastCall(backend, "/supplier/order/repair/agree").params.getAsJsonArray("products")) {
            sent.add(service.getAsJsonObject().get("productCode").getAsString());
        }
        assertEquals(Arrays.asList("P0302", "P0303"), sent);
        // After serving, the app goes back to the after-sales list.
        assertEquals(AftersalesActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JsonObject served = row(backend, "repairs", "repairCode", "CX2026120805");
        // Status 3, shown as served on a reopened detail with the one delivery picture attached.
        assertEquals("3", served.get("repairStatus").getAsString());
        repair = Screens.settle(Screens.start(open(ExchangeDetailActivity.class).putExtra("code", "CX2026120805")));
        assertEquals("服务完成", text(repair, R.id.tv_exchange_detail_status));
        assertEquals(1, column(repair.findViewById(R.id.rlv_exchange_detail_delivery_att), R.id.tv_exchange_detail_attachment_name).size());
    }
}
