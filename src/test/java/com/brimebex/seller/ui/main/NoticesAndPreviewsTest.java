/*
 * Opens the notice list by intent on a chosen tab and checks its paging, read marking and where a
 * notice leads. It then uploads a document and a picture through the app's upload manager and
 * checks that the file viewer, picture viewer and big-picture screen show what the backend serves.
 * Native graphics mode gives the picture real pixels, so shows() can check its colour. Each test
 * runs with a backend started and signed in to one supplier, which is stopped afterwards.
 */
package com.brimebex.seller.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brimebex.seller.R;
import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.about.AboutActivity;
import com.brimebex.seller.ui.main.message.detail.MsgDetailActivity;
import com.brimebex.seller.ui.main.message.list.MessageListActivity;
import com.brimebex.seller.ui.myorder.aftersales.refund.RefundDetailActivity;
import com.brimebex.seller.ui.preview.BigPicShowActivity;
import com.brimebex.seller.ui.preview.FileViewerActivity;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.StubBackend;

import static com.brimebex.seller.ui.account.SettingsTest.click;
import static com.brimebex.seller.ui.account.SettingsTest.shows;
import static com.brimebex.seller.ui.account.SettingsTest.text;
import static com.brimebex.seller.ui.account.SettingsTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notices, which the host starts (nothing in the app opens them), and the previews of
 * pictures and documents the backend serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticesAndPreviewsTest {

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

    /**
     * intent_page picks the starting tab; tests pass 0 and 2 and check each tab's title.
     */
    private static Activity notices(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("intent_page", page);
        return Screens.settle(Screens.start(intent));
    }

    /**
     * Finds the tab by its intent_page argument rather than by position, skipping fragments
     * without arguments, and returns its list; it fails the test if no tab matches.
     */
    private static RecyclerView tab(Activity notices, int page) {
        for (Fragment tab : ((MessageListActivity) notices).getSupportFragmentManager().getFragments()) {
            if (tab.getArguments() != null && tab.getArguments().getInt("intent_page") == page) {
                return tab.getView().findViewById(R.id.rlv_aftersales);
            }
        }
        throw new AssertionError("no tab " + page);
    }

    /**
     * Clicks a row's check button; the row must be laid out, or findViewHolderForAdapterPosition
     * returns null.
     */
    private static void check(Activity notices, RecyclerView rows, int position) {
        click(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvbtn_item_msglist_check));
    }

    /**
     * Reads a notice by id from the backend's table, so the test sees the read flag the server
     * stored.
     */
    private JsonObject notice(int id) {
        for (JsonObject notice : backend.rows("notices")) {
            if (notice.get("noticeId").getAsInt() == id) {
                return notice;
            }
        }
        throw new AssertionError("no notice " + id);
    }

    @Test
    public void shopNoticesArePagedAndViewingOneMarksItReadAndOpensItsDetail() {
        // Adds 15 unread shop notices for the signed-in supplier, with ids 4101 to 4115 on days 1
        // to 15.
        for (int day = 1; day <= 15; day++) {
            backend.table("notices").add(StubBackend.object("noticeId", 4100 + day, "supplierId", 1001, "systemNoticeType", "2",
                    "title", "订单提醒" + day, "androidContent", "新订单", "pushDate", String.format("2026-11-%02d 08:00:00", day), "isReaded", 0));
        }
        Activity notices = notices(0);
        assertNotNull(withText(notices.getWindow().getDecorView(), "店铺消息"));
        RecyclerView rows = tab(notices, 0);
        // The first page shows 15 rows; scrolling far past the end loads the next page, and the
        // count rises to 16.
        assertEquals(15, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        Screens.settle(notices);
        assertEquals(16, rows.getAdapter().getItemCount());

        // Scrolls back to the top so the first row is laid out before it is clicked.
        rows.scrollToPosition(0);
        Screens.settle(notices);
        check(notices, rows, 0);
        Activity detail = Screens.start(shadowOf(notices).getNextStartedActivity());
        // Viewing row 0 marks notice 4001 read on the server; the test waits for that write.
        TestBackend.await(() -> notice(4001).get("isReaded").getAsInt() == 1);

        assertTrue(detail instanceof MsgDetailActivity);
        assertNotNull(withText(detail.getWindow().getDecorView(), "店铺消息详情"));
        assertEquals("店铺上新", text(detail, R.id.tv_msg_detail_title));
        assertEquals("您的服务“合同审查”已上架", text(detail, R.id.tv_msg_detail_coontent));
        // Only the viewed notice is marked, so 4002 stays unread.
        assertEquals(0, notice(4002).get("isReaded").getAsInt());
    }

    @Test
    public void aRightsNoticeOpensTheScreenItsJumpParametersName() {
        Activity notices = notices(2);
        assertNotNull(withText(notices.getWindow().getDecorView(), "维权消息"));
        RecyclerView rows = tab(notices, 2);
        // The supplier has a single rights notice; its jump parameters name a refund detail and
        // its code.
        assertEquals(1, rows.getAdapter().getItemCount());

        check(notices, rows, 0);

        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("RF20261203001", opened.getStringExtra("code"));
    }

    /** Uploads files through the app's own upload, and gives what the server answered for each. */
    private static List<UploadAttachmentBeanV2> upload(BaseActivity<?> screen, File... files) {
        List<UploadAttachmentBeanV2> answered = new ArrayList<>();
        List<UploadPicFileBeanV2> ids = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        // Upload type 1 and private upload are set on the shared manager before the listener is
        // attached and the paths are uploaded.
        UploadManager.getInstance().setContext(screen).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {
            @Override
            public void onPicturesReady(List<UploadPicFileBeanV2> imageList) {
                ids.addAll(imageList);
            }

            @Override
            public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList) {
                answered.addAll(attachmentList);
            }
        }).upload(paths);
        TestBackend.await(() -> ids.size() == files.length);
        return answered;
    }

    @Test
    public void aServedDocumentAndPictureArePreviewed() throws Exception {
        // The about screen serves only as a BaseActivity host for uploading and previewing.
        BaseActivity<?> host = (BaseActivity<?>) Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        // The document viewer saves its download under external storage, which the byte comparison
        // below reads back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File document = new File(host.getCacheDir(), "contract.pdf");
        // Starts with a PDF header, and the bytes are compared after download.
        byte[] content = "%PDF-1.4 contract".getBytes(StandardCharsets.UTF_8);
        Files.write(document.toPath(), content);
        File picture = new File(host.getCacheDir(), "photo.png");
        // A 40 by 40 solid red image saved as PNG, so each viewer can be checked by colour.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<UploadAttachmentBeanV2> served = upload(host, document, picture);

        // The first upload's served path is the document's; the second is the picture's.
        host.previewFile("合同.pdf", served.get(0).filePath);
        Activity viewer = Screens.start(shadowOf(host).getNextStartedActivity());
        assertTrue(viewer instanceof FileViewerActivity);
        // Waits until the viewer shows the document's display name.
        TestBackend.await(() -> withText(viewer.findViewById(R.id.rly_file_viewer), "合同.pdf") != null);
        assertArrayEquals(content, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "wbfw/合同.pdf").toPath()));

        host.previewFile("照片.png", served.get(1).filePath);
        Activity pictureViewer = Screens.start(shadowOf(host).getNextStartedActivity());
        ImageView shown = pictureViewer.findViewById(R.id.iv_file_viewer);
        assertEquals(View.VISIBLE, shown.getVisibility());
        TestBackend.await(() -> shows(shown, Color.RED));

        // The big-picture screen takes the served URL through intent_url.
        Activity big = Screens.start(new Intent(host, BigPicShowActivity.class).putExtra("intent_url", served.get(1).filePath));
        ImageView photo = big.findViewById(R.id.iv_dialog_photo_show);
        TestBackend.await(() -> shows(photo, Color.RED));
        // Tapping the photo closes the screen.
        click(photo);
        assertTrue(big.isFinishing());
    }
}
