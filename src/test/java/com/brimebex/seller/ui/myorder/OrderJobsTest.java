/*
 * Drives the seller app's order screens under Robolectric against a stub backend that is started
 * and signed in before each test and stopped after it, so every test begins from the same seeded
 * orders. Static helpers open a screen by intent, click a view and then wait for the backend to
 * answer, read one text per list row, tap a row of the bottom-list dialog, play the camera's part
 * when a picture is taken, and find the last request sent to a path. Each test acts on a screen
 * through these helpers. It then checks toasts, the screen that was started, the requests recorded
 * by the backend, and the rows the backend holds afterwards.
 */
package com.brimebex.seller.ui.myorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimebex.seller.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.ui.myorder.order.OrderListActivity;
import com.brimebex.seller.ui.myorder.order.delivery.DeliveryActivity;
import com.brimebex.seller.ui.myorder.order.opt.ChangePriceActivity;
import com.brimebex.seller.ui.myorder.order.opt.CloseOrderActivity;
import com.brimebex.seller.ui.myorder.order.opt.RemarkActivity;
import com.brimebex.seller.ui.myorder.order.orderdetail.OrderDetailActivity;
import com.brimebex.seller.ui.myorder.search.SearchOrderActivity;
import com.brimebex.seller.ui.preview.FileViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /**
     * A new stub backend for each test; tests read both its recorded calls and its tables to check
     * what the screens sent.
     */
    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started before signing in, because signIn is handed the running instance.
        backend = TestBackend.start();
        // Every order code the tests expect belongs to this account's seeded data.
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp, so the next test starts its own.
        backend.stop();
    }

    /**
     * Builds an explicit intent for the screen class on the Robolectric application; callers add
     * extras and pass it to Screens.start.
     */
    static Intent open(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Clicks, then blocks until TestBackend reports answered, so any request the click sent has
     * been served before the caller's next assertion.
     */
    static void click(Activity screen, int id) {
        // findViewById returns null for an id the screen lacks, and the click then throws a
        // NullPointerException.
        screen.findViewById(id).performClick();
        TestBackend.await(TestBackend::answered);
    }

    /** The text of the view with the given id in each row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only the children the RecyclerView has laid out are read, which is why the class asks
        // for a 3000dp-tall screen: on it, every row is a child.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            // A row without the view is skipped, so the result can be shorter than the child
            // count.
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /**
     * The id must name a TextView on the screen, or the cast fails.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row of the bottom list the screen shows (the courier list, or 拍照/相册). */
    static void pick(FragmentActivity screen, int index) {
        // Idles the main looper so the fragment tagged BottomListDialog has been added and has a
        // view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = screen.getSupportFragmentManager().findFragmentByTag("BottomListDialog").getView().findViewById(R.id.lv_list_dg);
        // Asks the adapter for a fresh view of the row instead of reading a laid-out child, then
        // clicks that row's content button.
        items.getAdapter().getView(index, null, items).findViewById(R.id.btn_listdialog_content).performClick();
        // Idles again so the work the click posted runs before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a picture through the screen's 拍照, playing the camera app's part: it writes the
     * picture where the album library's camera screen asked for it and answers that it is taken.
     */
    static void takePicture(FragmentActivity screen) throws Exception {
        // The support library keeps each file provider's folders from the first test in this JVM,
        // while every test here has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so access has to be forced before it can be read and
        // cleared.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Grants camera and storage permissions before the tap so the screen's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the add-picture bottom list; row 0 of that list is 拍照.
        click(screen, R.id.iv_delivery_addpic);
        pick(screen, 0);
        // The first started activity is the album library's camera screen; starting it for real
        // lets its own request to the camera be captured next.
        Activity camera = Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The next started intent is the camera screen's own request, and the assert makes the
        // test fail here if that request is not an image capture.
        Intent capture = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera screen keeps the output path in its private field mCameraFilePath, and
        // reading it by reflection shows where the picture must be written.
        Field path = camera.getClass().getDeclaredField("mCameraFilePath");
        path.setAccessible(true);
        File picture = new File((String) path.get(camera));
        // The parent folder may not exist yet, so it is created before the write.
        picture.getParentFile().mkdirs();
        // The bytes are a short text, not an image; the checks later look only at the upload
        // request and at a .jpg name.
        Files.write(picture.toPath(), "JPEG delivered".getBytes(StandardCharsets.UTF_8));
        // Answers the capture request with RESULT_OK and no data, the way a camera app replies
        // once it has written to the path it was given.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // Runs the result handling that receiveResult queued, so the picture reaches the screen
        // before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the last recorded call whose path matches, so a path requested several times gives its
     * latest request. It returns null if the path was never called, and tests use that to assert
     * nothing was sent.
     */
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

        // Extra intent_page 1 must leave the pager on page 1.
        ViewPager pager = list.findViewById(R.id.vp_orderlist);
        assertEquals(1, pager.getCurrentItem());
        // Reads the RecyclerView inside the fragment that the pager adapter gives for page 1; rows
        // come with the highest order code first.
        RecyclerView rows = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rlv_orderlist);
        assertEquals(Arrays.asList("DD2026120205", "DD2026120204", "DD2026120203", "DD2026120202", "DD2026120201"),
                column(rows, R.id.tv_item_orderlist_orderid));
        // All five rows on this tab show the same status text.
        assertEquals(Arrays.asList("待交付", "待交付", "待交付", "待交付", "待交付"), column(rows, R.id.tv_item_orderlist_status));
        // Delivery is offered where no refund is under way: none, or a closed one.
        List<Integer> delivery = new ArrayList<>();
        // Collects the delivery button's visibility for each row: the first and last rows show it
        // and the middle three have it GONE, following the refund rule in the comment above.
        for (int i = 0; i < rows.getChildCount(); i++) {
            delivery.add(rows.getChildAt(i).findViewById(R.id.tv_item_orderlist_delivery).getVisibility());
        }
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE), delivery);

        // Tapping the search bar starts the search screen; settle returns that screen, and the
        // next line checks its type.
        click(list, R.id.lly_orderlist_search);
        Activity search = Screens.settle(list);
        assertTrue(search instanceof SearchOrderActivity);
        // The input is clicked before text is set into it.
        click(search, R.id.edt_search_input);
        ((TextView) search.findViewById(R.id.edt_search_input)).setText("合同");
        RecyclerView found = search.findViewById(R.id.rlv_search);
        // The search starts once the typing has paused.
        TestBackend.await(() -> found.getChildCount() > 1);
        // The four matches cover four different statuses, one each, so the search is not limited
        // to the tab it was opened from.
        assertEquals(Arrays.asList("DD2026120404", "DD2026120302", "DD2026120201", "DD2026120101"), column(found, R.id.tv_item_orderlist_orderid));
        assertEquals(Arrays.asList("已完成", "已交付", "待交付", "待付款"), column(found, R.id.tv_item_orderlist_status));
        // The last list request carries no status parameter, which is what lets the search span
        // every status.
        assertEquals(null, lastCall(backend, "/supplier/order/list").string("status"));
    }

    @Test
    public void theDetailShowsTheButtonsOfEachStatusAndOpensAnAttachmentInTheFileViewer() throws Exception {
        // The order of these ids sets the digit order of every mask below.
        int[] buttons = {R.id.tvbtn_order_detail_bottom_close_order, R.id.tvbtn_order_detail_bottom_change_price,
                R.id.tvbtn_order_detail_bottom_remark2, R.id.tvbtn_order_detail_bottom_finish_service, R.id.tvbtn_order_detail_bottom_remark,
                R.id.lly_order_detail_refund_warn};
        // Each order, its status line, and which of the buttons above (and the refund's warning) it shows.
        Object[][] expected = {
                {"DD2026120101", "等待买家付款", "110000"},
                {"DD2026120102", "等待买家付款", "100000"},
                {"DD2026120201", "买家已付款，等待服务商服务", "001100"},
                {"DD2026120202", "买家已付款，等待服务商服务", "001001"},
                {"DD2026120301", "服务商已服务，等待买家确认服务", "000010"},
                {"DD2026120401", "交易完成", "000010"},
                {"DD2026120501", "交易关闭", "000010"},
        };
        // Opens each order's detail and builds a mask with one digit per button from isShown. For
        // example, 110000 means only close-order and change-price are visible.
        for (Object[] order : expected) {
            Activity detail = Screens.settle(Screens.start(open(OrderDetailActivity.class).putExtra("orderCode", (String) order[0])));
            StringBuilder shown = new StringBuilder();
            for (int button : buttons) {
                shown.append(detail.findViewById(button).isShown() ? '1' : '0');
            }
            // Code, status and mask are compared as one string, so a failure message names the
            // order and shows both values.
            assertEquals(order[0] + " " + order[1] + " " + order[2],
                    order[0] + " " + ((TextView) detail.findViewById(R.id.tv_order_detail_status)).getText() + " " + shown);
        }
        // This order is reopened because it carries a buyer attachment.
        Activity detail = Screens.settle(Screens.start(open(OrderDetailActivity.class).putExtra("orderCode", "DD2026120201")));
        RecyclerView attachments = detail.findViewById(R.id.rlv_order_detail_bugyer_attacnment);
        assertEquals(Arrays.asList("租赁合同.pdf"), column(attachments, R.id.tv_order_detail_attachment_name));
        // Read permission is granted before the tap because the attachment is saved to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // One tap both saves the file and opens the viewer, as the assertions below check.
        attachments.getChildAt(0).performClick();
        Activity viewer = Screens.settle(detail);

        assertTrue(viewer instanceof FileViewerActivity);
        // The viewer receives the file's URL under tbsfileUrl, built on the configured host.
        assertEquals(AppConfigLoader.getConfig().getHost() + "/files/7001.pdf", viewer.getIntent().getStringExtra("tbsfileUrl"));
        // The download is stored under wbfw in external storage with the attachment's own name,
        // and its bytes are the stub's PDF body.
        File saved = new File(Environment.getExternalStorageDirectory(), "wbfw/租赁合同.pdf");
        assertEquals("%PDF-1.4\n% 租赁合同.pdf", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Scans a backend table for the first row whose key equals the code; when there is none it
     * fails with the code as the message, so a missing seed is named.
     */
    static JsonObject row(StubBackend backend, String table, String key, String code) {
        for (JsonObject row : backend.rows(table)) {
            if (row.get(key).getAsString().equals(code)) {
                return row;
            }
        }
        throw new AssertionError(code);
    }

    /** Gives a seeded order a second service: a copy of its first under another code. */
    static void addService(StubBackend backend, String orderCode, String productCode) {
        // The first service in the order's products array is the model for the new one.
        JsonArray services = row(backend, "orders", "orderCode", orderCode).getAsJsonArray("products");
        // deepCopy stops the second service from sharing JSON objects with the first, so setting
        // productCode changes only the copy.
        JsonObject second = services.get(0).getAsJsonObject().deepCopy();
        second.addProperty("productCode", productCode);
        services.add(second);
    }

    @Test
    public void theNewPriceOfAnUnpaidOrderIsKeptOnceAndThePriceItHadIsRefused() {
        // The detail's 修改价格 opens the screen with the order's code.
        Activity change = Screens.settle(Screens.start(open(ChangePriceActivity.class).putExtra("orderCode", "DD2026120101")));
        TextView price = change.findViewById(R.id.edt_change_pirce_final_price);
        // The price field starts at the order's current price, 300.0.
        assertEquals("300.0", price.getText().toString());

        // Submitting an unchanged price is refused with a toast, and no updatePrice request is
        // recorded.
        click(change, R.id.btn_change_price_submit);
        assertEquals("商品原价与最终价格不可以相同", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastCall(backend, "/supplier/order/updatePrice"));

        price.setText("288.5");
        // The change line shows the difference from 300.0: 300.0 − 288.5 = 11.50, written with two
        // decimals and a minus sign.
        assertEquals("减价: -11.50", ((TextView) change.findViewById(R.id.tv_change_prcie_change_detail)).getText().toString());
        click(change, R.id.btn_change_price_submit);
        // Waits until the screen finishes after a successful save.
        TestBackend.await(change::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        JsonObject order = row(backend, "orders", "orderCode", "DD2026120101");
        // The backend stores the new total as 288.50 and sets the isUpdatedPrice flag to 1.
        assertEquals("288.50", order.get("totalIncome").getAsString());
        assertEquals(1, order.get("isUpdatedPrice").getAsInt());
        Activity detail = Screens.settle(Screens.start(open(OrderDetailActivity.class).putExtra("orderCode", "DD2026120101")));
        assertEquals("¥288.50", ((TextView) detail.findViewById(R.id.tv_order_detail_service_price)).getText().toString());
        // Once the price has been changed, the detail hides 修改价格, so an order's price can be
        // changed only once.
        assertFalse(detail.findViewById(R.id.tvbtn_order_detail_bottom_change_price).isShown());
    }

    @Test
    public void theRemarkIsKeptAndShownOnTheOrder() {
        // Starts with an empty remark, so the text typed next is the whole remark.
        Activity remark = Screens.settle(Screens.start(open(RemarkActivity.class).putExtra("orderCode", "DD2026120301").putExtra("remark", "")));
        ((TextView) remark.findViewById(R.id.edt_remark_detail)).setText("已电话告知买家");
        // The submit button is the toolbar's right-hand text.
        click(remark, R.id.tv_toolbar_right);
        TestBackend.await(remark::isFinishing);

        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        Activity detail = Screens.settle(Screens.start(open(OrderDetailActivity.class).putExtra("orderCode", "DD2026120301")));
        // The detail screen, reloaded from the backend, shows the remark that was saved.
        assertEquals("已电话告知买家", ((TextView) detail.findViewById(R.id.tv_order_detail_remarkinfo)).getText().toString());
    }

    @Test
    public void anUnpaidOrderClosesForTheReasonPickedAndNotWithoutOne() {
        Activity close = Screens.settle(Screens.start(open(CloseOrderActivity.class).putExtra("orderCode", "DD2026120101")));
        // Submitting before a reason is picked only shows a toast.
        click(close, R.id.tvbtn_close_submit);
        assertEquals("请选择关闭理由", ShadowToast.getTextOfLatestToast());

        click(close, R.id.rly_close_order_select_reason);
        // The reasons sit in a popup window; its RecyclerView is found through the latest popup.
        RecyclerView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlv_popu);
        // Idles so the popup's list lays out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("买家要求取消", "无法提供服务", "其他原因"), column(reasons, R.id.tv_item_popu_reason));
        // Picks the second of the three reasons, and the next line checks it is shown on the
        // screen.
        reasons.getChildAt(1).performClick();
        assertEquals("无法提供服务", ((TextView) close.findViewById(R.id.tv_close_order_reason)).getText().toString());
        ((TextView) close.findViewById(R.id.edt_close_order_reason)).setText("律师出差");
        click(close, R.id.tvbtn_close_submit);
        TestBackend.await(close::isFinishing);

        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        JsonObject order = row(backend, "orders", "orderCode", "DD2026120101");
        // The checks read the backend row's stored status and cancel type after the close.
        assertEquals("5", order.get("orderStatus").getAsString());
        assertEquals("2", order.get("cancelType").getAsString());
    }

    @Test
    public void aPaidOrderIsDeliveredByCourierWithAPictureNotWithoutAndTheDetailShowsBoth() throws Exception {
        // Both services are checked, and each is delivered with the picture.
        addService(backend, "DD2026120201", "P0202");
        // The detail's 交付服务 opens delivery with the order's code; the default address is taken.
        FragmentActivity delivery = (FragmentActivity) Screens.settle(Screens.start(open(DeliveryActivity.class).putExtra("orderCode", "DD2026120201")));
        // Name and address come from the default address, as the comment above says.
        assertEquals("王律师", text(delivery, R.id.tv_delivery_name));
        assertEquals("北京市北京市朝阳区建国路88号", text(delivery, R.id.tv_delivery_addr));
        // 共2件 counts both services, the seeded one and the P0202 added above.
        assertEquals("共2件", text(delivery, R.id.tv_delivery_count_pick));
        // Submitting without a picture is refused with a toast.
        click(delivery, R.id.tv_delivery_submit);
        assertEquals("请添加一个或以上的图片附件", ShadowToast.getTextOfLatestToast());

        click(delivery, R.id.rly_delivery_select_express);
        // Row 1 of the courier bottom list is the courier whose name the next line checks.
        pick(delivery, 1);
        assertEquals("顺丰速运", text(delivery, R.id.tv_delivery_express_name));
        ((TextView) delivery.findViewById(R.id.edt_delivery_expressinfo_num)).setText("SF9876543210");
        // The picture has to be added before the final submit can succeed.
        takePicture(delivery);
        click(delivery, R.id.tv_delivery_submit);
        TestBackend.await(delivery::isFinishing);

        assertEquals("交付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).getResultCode());
        // The picture was sent through the batch private-upload endpoint.
        assertTrue(lastCall(backend, "/upload/batchFileUploadPrivate") != null);
        Activity detail = Screens.settle(Screens.start(open(OrderDetailActivity.class).putExtra("orderCode", "DD2026120201")));
        assertEquals("服务商已服务，等待买家确认服务", text(detail, R.id.tv_order_detail_status));
        assertEquals("顺丰速运", text(detail, R.id.tv_order_detail_express_name));
        assertEquals("运单编号：SF9876543210", text(detail, R.id.tv_order_detail_express_number));
        // The detail's attachment list holds two entries, and the last one is the uploaded .jpg.
        List<String> pictures = column(detail.findViewById(R.id.lv_attachmentlist), R.id.tv_order_detail_attachment_name);
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(1), pictures.get(1).endsWith(".jpg"));
    }
}
