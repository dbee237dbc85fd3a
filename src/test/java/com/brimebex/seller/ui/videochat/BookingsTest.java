/*
 * Exercises the seller's booking screens and video-call screens under Robolectric against a stub
 * backend that a fresh test starts, signs in and later stops. Helpers read a screen as the
 * pipe-joined texts of its visible views, click and then wait for the backend to answer, find list
 * tabs and rows, and hand a finished screen's result back to the screen that opened it. Assertions
 * check both what the screens show and the backend's stored booking rows, which the tests also
 * edit directly. The call tests save a local user, grant permissions and start call screens, then
 * use a second RTC engine in the same process as the buyer.
 */
package com.brimebex.seller.ui.videochat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.model.LoginBean;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.ui.videochat.booking.list.BookingListActivity;
import com.brimebex.seller.ui.videochat.booking.list.BookingListFragment;
import com.brimebex.seller.ui.videochat.booking.reject.RejectOrderActivity;
import com.brimebex.seller.ui.videochat.booking.remark.RemarkOrderActivity;
import com.brimebex.seller.ui.videochat.invite.VideoChatActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.StubBackend;
import io.agora.rtc.RtcEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bookings of supplier 1001 (派单中心), from the screen the workbench's booking card opens
 * (BookingListActivity, no extras): the tabs, the actions from the list and from the detail, and
 * the video calls that serve a booking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BookingsTest {

    /**
     * Application context used to build the screens' intents and to grant the call screens'
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubBackend backend;

    /**
     * Runs before every test, so each test gets its own backend that is already signed in before
     * any screen is started.
     */
    @Before
    public void signIn() throws Exception {
        backend = TestBackend.start();
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        // Stops the backend that this test's signIn started.
        backend.stop();
    }

    /** The visible texts under a view, in order. */
    private static String shown(View view) {
        // A hidden view adds nothing, and neither do its children, even those that are visible
        // themselves. So GONE sections and rows are absent from the returned string.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Walks the tree depth-first. Each TextView adds its text followed by "|", so a label "A"
        // and a value "B" in order give "A|B|". Assertions can then match whole texts and their
        // sequence.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static void click(View view) {
        // performClick returns false when the view has no click listener, so the test fails on a
        // control that is not wired.
        assertTrue(view.performClick());
        // Blocks until TestBackend.answered holds, so the assertions after a click are checked
        // against the state that follows the backend's reply.
        TestBackend.await(TestBackend::answered);
    }

    private static BookingListFragment tab(Activity list, int status) {
        // Tabs are matched by their "status" argument, not by their position. The closed-bookings
        // screen numbers its own three tabs 1 to 3 again.
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("status") == status) {
                return (BookingListFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The view of the given id in the list row that shows the name. */
    private static View inRow(BookingListFragment tab, String name, int id) {
        // Only rows that the RecyclerView has laid out are its children. The tall h1000dp screen
        // lets all the test rows fit.
        ViewGroup rows = tab.getView().findViewById(R.id.rlv_booking_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Requiring "|" right after the name means the matched text ends with the name. The
            // first row that matches wins.
            if (shown(rows.getChildAt(i)).contains(name + "|")) {
                return rows.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands a finished screen's result to the screen that opened it, as Android does. */
    private static Activity returnTo(Activity opener, Activity finished) {
        // The finished screen must already have called finish(). Robolectric does not deliver the
        // result by itself, so this helper does it.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent as the request, along with the result code and
        // data it set, to the opener's onActivityResult.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return Screens.settle(opener);
    }

    private JsonObject booking(String code) {
        // Reads the backend's stored rows directly. Tests therefore check persisted state and can
        // change it under a screen that is open.
        for (JsonObject booking : backend.rows("bookings")) {
            if (booking.get("code").getAsString().equals(code)) {
                return booking;
            }
        }
        throw new AssertionError(code);
    }

    private Activity bookingList() {
        return Screens.settle(Screens.start(new Intent(app, BookingListActivity.class)));
    }

    /** The dialog the step opened, found by a view of its own, once it shows. */
    private static Dialog dialogWith(int id) {
        // Polls until the latest dialog is showing and contains the given view. A loading dialog
        // shown first does not match, so the wait goes past it.
        TestBackend.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void clickInDialog(int id) {
        click(dialogWith(id).findViewById(id));
    }

    @Test
    public void theTabsListTheOpenBookingsByStatusAndTheClosedOnesByCloseType() {
        Activity list = bookingList();

        TabLayout tabs = list.findViewById(R.id.tab_booking_list);
        // The open-bookings screen has four tabs, with statuses 1 to 4. A row's text lists its
        // fields in display order, with its reject and agree buttons last.
        assertEquals(4, tabs.getTabCount());
        assertEquals("待确认", tabs.getTabAt(0).getText());
        String waiting = shown(tab(list, 1).getView());
        assertTrue(waiting.contains("张三|待确认|预约号： VL20240501001|宅基地被邻居占用，想咨询如何维权|2024-05-10 14:00-15:00|拒绝|同意|"));
        assertTrue(waiting.contains("李四|"));
        String agreed = shown(tab(list, 2).getView());
        // The agreed tab (status 2) shows its own rows and the "完成服务" action, but not the waiting
        // row.
        assertTrue(agreed.contains("王五|") && agreed.contains("赵六|") && agreed.contains("完成服务|") && !agreed.contains("张三|"));
        assertTrue(shown(tab(list, 3).getView()).contains("孙七|已拒绝|"));
        assertTrue(shown(tab(list, 3).getView()).contains("拒绝理由：|该时段已有其他预约|"));
        assertTrue(shown(tab(list, 4).getView()).contains("通话时间：|00:20:45|"));

        // The toolbar's right button opens the closed-bookings screen, which settle returns.
        click(list.findViewById(R.id.tv_toolbar_right));
        Activity closed = Screens.settle(list);

        assertEquals(3, ((TabLayout) closed.findViewById(R.id.tab_booking_list)).getTabCount());
        assertTrue(shown(tab(closed, 1).getView()).contains("吴九|"));
        assertTrue(shown(tab(closed, 2).getView()).contains("郑十|"));
        assertTrue(shown(tab(closed, 3).getView()).contains("钱十一|"));
        // A closed booking appears only under the tab for its own close type.
        assertFalse(shown(tab(closed, 3).getView()).contains("郑十|"));
    }

    @Test
    public void fromTheListABookingIsAgreedRejectedRemarkedAndFinished() {
        Activity list = bookingList();
        BookingListFragment waiting = tab(list, 1);
        // These fragment references are kept across the actions, so the assertions show that each
        // tab reloads in place.
        BookingListFragment agreed = tab(list, 2);

        click(inRow(waiting, "张三", R.id.tv_booking_list_agree));
        Dialog agree = dialogWith(R.id.tv_dialog_booking_order_agree_sure);
        assertTrue(shown(agree.getWindow().getDecorView()).contains("请您在2024-05-10 14:00-15:00接听视频呼叫"));
        // Agreeing needs the confirm button in the dialog. Afterwards the stored status is 2 and
        // the row has left the waiting tab.
        click(agree.findViewById(R.id.tv_dialog_booking_order_agree_sure));
        Screens.settle(list);
        assertEquals(2, booking("VL20240501001").get("status").getAsInt());
        assertFalse(shown(waiting.getView()).contains("张三|"));

        click(inRow(waiting, "李四", R.id.tv_booking_list_reject));
        // The reject button opens the reject screen. Its result, handed back to the list, triggers
        // the reload that removes the row.
        Activity reject = Screens.settle(list);
        ((EditText) reject.findViewById(R.id.edt_reject_order_description)).setText("该时段已约满");
        click(reject.findViewById(R.id.btn_reject_order_save));
        returnTo(list, Screens.settle(reject));
        assertEquals(3, booking("VL20240501002").get("status").getAsInt());
        assertEquals("该时段已约满", booking("VL20240501002").get("rejectRemark").getAsString());
        assertFalse(shown(waiting.getView()).contains("李四|"));

        click(inRow(agreed, "王五", R.id.tv_booking_list_remark));
        Activity remark = Screens.settle(list);
        EditText text = remark.findViewById(R.id.edt_remark_order_description);
        // The remark screen is prefilled with the booking's stored remark.
        assertEquals("需准备劳动合同", text.getText().toString());
        text.setText("请带上工资条");
        click(remark.findViewById(R.id.btn_remark_order_save));
        returnTo(list, Screens.settle(remark));
        assertEquals("请带上工资条", booking("VL20240502003").get("remark").getAsString());

        click(inRow(agreed, "赵六", R.id.tv_booking_list_finish));
        // Finishing asks for confirmation. The backend then stores status 4, a success toast
        // shows, and the row leaves the agreed tab.
        clickInDialog(R.id.btn_dialog_booking_order_finish_sure);
        Screens.settle(list);
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(4, booking("VL20240502004").get("status").getAsInt());
        assertFalse(shown(agreed.getView()).contains("赵六|"));
    }

    @Test
    public void fromTheDetailABookingIsAgreedRemarkedClearedAndFinishedAndTheListReloads() {
        Activity list = bookingList();
        // Clicking the row's container opens the detail screen for that booking.
        click(inRow(tab(list, 1), "张三", R.id.ll_item_booking_order));
        Activity detail = Screens.settle(list);
        assertTrue(detail instanceof BookingDetailActivity);
        assertTrue(shown(detail.getWindow().getDecorView()).contains("待确认|"));
        assertTrue(shown(detail.getWindow().getDecorView()).contains("预约人：张三|"));

        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_agree_order));
        clickInDialog(R.id.tv_dialog_booking_order_agree_sure);
        Screens.settle(detail);
        assertEquals(2, booking("VL20240501001").get("status").getAsInt());
        // The detail refreshes its own status label after the agree; it does not need to be
        // reopened.
        assertTrue(shown(detail.getWindow().getDecorView()).contains("待服务|"));

        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_remark));
        Activity remark = Screens.settle(detail);
        ((EditText) remark.findViewById(R.id.edt_remark_order_description)).setText("已电话沟通");
        click(remark.findViewById(R.id.btn_remark_order_save));
        returnTo(detail, Screens.settle(remark));
        assertTrue(shown(detail.findViewById(R.id.lly_booking_detail_remark)).contains("已电话沟通|"));

        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_remark));
        remark = Screens.settle(detail);
        // Deleting the remark stores an empty string, and the detail then hides its remark
        // section.
        click(remark.findViewById(R.id.btn_remark_order_del));
        returnTo(detail, Screens.settle(remark));
        assertEquals("", booking("VL20240501001").get("remark").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.lly_booking_detail_remark).getVisibility());

        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_finish_order));
        // The detail's finish confirmation uses btn_dg_l, not the list's finish dialog button.
        clickInDialog(R.id.btn_dg_l);
        Screens.settle(detail);
        assertEquals(4, booking("VL20240501001").get("status").getAsInt());
        assertTrue(shown(detail.getWindow().getDecorView()).contains("已完成|"));

        // Back: on a device the back press of a screen over another ends in its finish().
        detail.finish();
        // Returning to the list with the detail's result makes it reload, so the finished booking
        // is no longer in the waiting tab.
        returnTo(list, detail);
        assertFalse(shown(tab(list, 1).getView()).contains("张三|"));
    }

    @Test
    public void aRejectNeedsAReasonAndTheDetailShowsIt() {
        // The detail can be opened directly with the booking code in the "code" extra.
        Activity detail = Screens.settle(Screens.start(new Intent(app, BookingDetailActivity.class).putExtra("code", "VL20240501002")));
        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_cancel_order));
        Activity reject = Screens.settle(detail);
        assertTrue(reject instanceof RejectOrderActivity);

        // Saving with an empty reason only shows a toast, and the screen stays open.
        click(reject.findViewById(R.id.btn_reject_order_save));
        assertEquals("请填写你的拒绝理由", ShadowToast.getTextOfLatestToast());
        assertFalse(reject.isFinishing());

        ((EditText) reject.findViewById(R.id.edt_reject_order_description)).setText("已约满");
        click(reject.findViewById(R.id.btn_reject_order_save));
        returnTo(detail, Screens.settle(reject));

        String shown = shown(detail.getWindow().getDecorView());
        assertTrue(shown.contains("已拒绝|") && shown.contains("拒绝理由：|已约满|"));
    }

    @Test
    public void aRefusedActionOrLoadShowsTheMessageAndClosesTheLoadingDialog() {
        Activity detail = Screens.settle(Screens.start(new Intent(app, BookingDetailActivity.class).putExtra("code", "VL20240501001")));
        // Meanwhile the booking was agreed on another device.
        booking("VL20240501001").addProperty("status", 2);

        // The stored status was changed to 2 above, so the agree is refused. The test expects the
        // refusal message as a toast and the loading dialog dismissed.
        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_agree_order));
        Screens.settle(detail);

        assertEquals("预约单状态已变更，请刷新", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A code with no stored booking fails the load, which has the same effect: a toast, and no
        // dialog left showing.
        Screens.settle(Screens.start(new Intent(app, BookingDetailActivity.class).putExtra("code", "VL00000000000")));
        assertEquals("预约单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A call screen's intent for the booking's channel, with the extras it reads; the seller's
     * member id as the login answer keeps it, and the screen's permissions granted.
     */
    private Intent call(Class<? extends Activity> screen, String code) {
        LoginBean user = new LoginBean();
        // The call screens read the seller's member id from the locally stored login user.
        user.setMemberId("20001");
        UserInfoStore.saveLocalUserInfo(user);
        // Granting these up front lets the call screens start without asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // inviteTime is in seconds, from milliseconds divided by 1000. The same booking code is
        // used as intent_id, orderCode and the channel that the peer joins.
        return new Intent(app, screen).putExtra("intent_info", "token-" + code).putExtra("account", "buyer")
                .putExtra("intent_id", code).putExtra("orderCode", code).putExtra("inviteTime", System.currentTimeMillis() / 1000);
    }

    @Test
    public void whenTheBuyerHangsUpTheCallIsRecordedAndTheScreenCloses() {
        // The activity is started without settling, and the main looper is idled so that its
        // posted work runs.
        Activity seller = Screens.start(call(VideoChatActivity.class, "VL20240502004"));
        shadowOf(Looper.getMainLooper()).idle();

        // A second engine in the same app acts as the buyer and joins the booking's channel as uid
        // 30001. The seller's video container becomes visible once the buyer has joined.
        RtcEngine buyer = RtcEngine.create(app, "buyer", null);
        buyer.joinChannel("token", "VL20240502004", null, 30001);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, seller.findViewById(R.id.local_video_view_container).getVisibility());

        buyer.leaveChannel();
        // When the buyer leaves, the seller's screen reports the hangup to the backend, stores a
        // callingTime starting "00:", and finishes.
        TestBackend.await(seller::isFinishing);

        assertTrue(backend.calls().stream().anyMatch(c -> c.path.endsWith("/calling/toHangup")));
        assertTrue(booking("VL20240502004").get("callingTime").getAsString().startsWith("00:"));
    }

    @Test
    public void whenTheSellerHangsUpTheDetailOpensAndShowsTheDurationOnceServed() {
        Activity seller = Screens.start(call(VideoChatActivity.class, "VL20240502003"));
        shadowOf(Looper.getMainLooper()).idle();

        View hangUp = null;
        // Finds the hang-up control by its content description among the touchables; a null
        // description counts as "". If several match, the last one wins.
        for (View view : seller.getWindow().getDecorView().getTouchables()) {
            if ("挂断".contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
                hangUp = view;
            }
        }
        click(hangUp);
        // Hanging up on the seller's side finishes the call screen and opens the booking's detail,
        // which settle returns.
        Activity detail = Screens.settle(seller);

        assertTrue(seller.isFinishing());
        assertTrue(detail instanceof BookingDetailActivity);
        assertTrue(backend.calls().stream().anyMatch(c -> c.path.endsWith("/calling/fromHangup")));
        // The duration recorded at hangup is the one the detail shows as the service time once the
        // booking is finished.
        String duration = booking("VL20240502003").get("callingTime").getAsString();
        click(detail.findViewById(R.id.tvbtn_booking_detail_bottom_finish_order));
        clickInDialog(R.id.btn_dg_l);
        Screens.settle(detail);
        assertTrue(shown(detail.getWindow().getDecorView()).contains("服务时长：" + duration + "|"));
    }

    @Test
    public void theCallViewJoinsTheChannelAndClosesWhenThePeerLeaves() {
        Activity view = Screens.start(call(VideoChatViewActivity.class, "VL20240503006"));
        shadowOf(Looper.getMainLooper()).idle();
        // The view screen starts without its call-in layout, with the hang-up button showing.
        assertEquals(View.GONE, view.findViewById(R.id.call_layout_callin).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.call_button_hangup).getVisibility());

        RtcEngine peer = RtcEngine.create(app, "buyer", null);
        peer.joinChannel("token", "VL20240503006", null, 30002);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.local_video_view_container).getVisibility());

        peer.leaveChannel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isFinishing());
    }

    /**
     * The call screen open on one booking's channel is given the next booking's call, as Android
     * hands a singleTop screen a new intent, and a peer joins the next booking's channel.
     */
    private Activity nextCall(Class<? extends Activity> screen, String next) {
        // Sets up a screen on one booking's channel and then delivers a new intent for another
        // booking. The peer joins that booking's channel as uid 30003, so the local container
        // becomes visible only if the screen moved to the new channel.
        ActivityController<? extends Activity> open = Robolectric.buildActivity(screen, call(screen, "VL20240504007")).setup();
        open.newIntent(call(screen, next));
        RtcEngine.create(app, "buyer", null).joinChannel("token", next, null, 30003);
        shadowOf(Looper.getMainLooper()).idle();
        return open.get();
    }

    @Test
    public void aNewCallToAnOpenCallScreenJoinsTheNewChannelAndShowsItsPeer() {
        assertEquals(View.VISIBLE, nextCall(VideoChatViewActivity.class, "VL20240504008").findViewById(R.id.local_video_view_container).getVisibility());
        assertEquals(View.VISIBLE, nextCall(VideoChatActivity.class, "VL20240504009").findViewById(R.id.local_video_view_container).getVisibility());
    }

    @Test
    public void theCameraIsMutedBeforeThePeersVideoArrives() {
        Activity seller = Screens.start(call(VideoChatActivity.class, "VL20240501001"));
        ArrayList<View> mute = new ArrayList<>();
        // No peer has joined yet; the camera toggle is found by its content description.
        seller.getWindow().getDecorView().findViewsWithText(mute, "关闭摄像头", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        assertTrue(mute.get(0).performClick());
        assertTrue(mute.get(0).isSelected());
    }

    @Test
    public void anInterruptedPermissionRequestEndsTheCallView() {
        Activity view = Screens.start(call(VideoChatViewActivity.class, "VL20240501002"));
        // An empty permissions result, as an interrupted request delivers, makes the view screen
        // toast the missing audio permission and finish.
        view.onRequestPermissionsResult(22, new String[0], new int[0]);

        assertEquals("No permission for " + Manifest.permission.RECORD_AUDIO, ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }
}
