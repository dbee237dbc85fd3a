/*
 * Robolectric tests of file upload and download against the stub backend. Before each test a fresh
 * backend starts and a seeded account is signed in; after it, that backend stops. Uploads go
 * through the UploadManager singleton, which uploads() configures with two lists that collect what
 * comes back. Files are written into the app's cache directory, and an AboutActivity screen serves
 * as the BaseActivity. Each wait runs the main looper through TestBackend.await until a list, a
 * toast or a callback shows the result.
 */
package com.brimebex.seller.http;

import android.content.Intent;
import android.os.Environment;

import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.settings.AppConfigLoader;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.about.AboutActivity;
import com.brimebex.seller.util.FileDownloader;
import com.brimebex.seller.util.UploadListener;
import com.brimebex.seller.util.UploadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.StubBackend;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SharedCallsTest {

    private StubBackend backend;

    @Before
    public void setUp() throws Exception {
        // start() also drops waits left from an earlier test and empties Glide's caches, so
        // nothing served before carries over.
        backend = TestBackend.start();
        // Must come after start(), as it takes this backend's public key and a session it opens.
        TestBackend.signIn(backend, "13800000001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The app's upload manager for the screen's files, what it is answered and the ids it hands on kept. */
    private static UploadManager uploads(BaseActivity<?> screen, List<UploadAttachmentBeanV2> answered, List<UploadPicFileBeanV2> ids) {
        // getInstance hands back the shared manager, and each call configures it again before use.
        return UploadManager.getInstance().setContext(screen).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {
            @Override
            public void onPicturesReady(List<UploadPicFileBeanV2> imageList) {
                // The ids handed on; tests wait on this list to know a batch has finished.
                ids.addAll(imageList);
            }

            @Override
            public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList) {
                // The server's answers for each file, in the order they are handed over.
                answered.addAll(attachmentList);
            }
        });
    }

    private static String file(String name, byte[] content) throws IOException {
        // Overwrites any file of the same name in the cache directory and returns its path, the
        // form upload() takes.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file.getPath();
    }

    private static BaseActivity<?> screen() {
        // Screens.start also waits for the answers to the requests the screen sends on start.
        return (BaseActivity<?>) Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
    }

    @Test
    public void anUploadedFileIsServedBackAtItsFilePathAndSaved() throws Exception {
        BaseActivity<?> screen = screen();
        byte[] content = "%PDF-1.4 licence".getBytes(StandardCharsets.UTF_8);
        List<UploadAttachmentBeanV2> answered = new ArrayList<>();
        List<UploadPicFileBeanV2> ids = new ArrayList<>();
        uploads(screen, answered, ids).upload(Collections.singletonList(file("licence.pdf", content)));
        // The assertions below expect answered to be filled by the time an id has been handed on.
        TestBackend.await(() -> !ids.isEmpty());

        assertEquals("licence.pdf", answered.get(0).oriName);
        assertEquals(answered.get(0).attachmentId, ids.get(0).attachmentId);
        // Downloads from the filePath the server answered, saving under a new name.
        screen.downloadFile("saved.pdf", answered.get(0).filePath);
        // The toast is the only sign here that the download has finished.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存到" + new File(Environment.getExternalStorageDirectory(), "wbfw/saved.pdf").getPath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(content, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "wbfw/saved.pdf").toPath()));
    }

    @Test
    public void filesWhoseNamesContainOneAnotherBothLeaveTheQueueAndTheNextBatchSendsOnlyItsOwn() throws Exception {
        List<UploadAttachmentBeanV2> answered = new ArrayList<>();
        List<UploadPicFileBeanV2> ids = new ArrayList<>();
        UploadManager uploads = uploads(screen(), answered, ids);
        // 21.jpg's upload starts once 1.jpg's answer has been handed over, so 1.jpg's comes first.
        CountDownLatch firstAnswered = new CountDownLatch(1);
        // An array so the lambda can count; it counts FlowableSubscribeOn tasks scheduled.
        int[] uploadsStarted = {0};
        // Only the second such task, 21.jpg's upload, is wrapped to wait on the latch; every other
        // task runs as scheduled.
        RxJavaPlugins.setScheduleHandler(run -> run.getClass().getName().contains("FlowableSubscribeOn") && ++uploadsStarted[0] == 2
                ? () -> {
                    try {
                        firstAnswered.await();
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    run.run();
                }
                : run);
        try {
            uploads.upload(Arrays.asList(file("1.jpg", new byte[]{1}), file("21.jpg", new byte[]{21})));
            // Removed as soon as the uploads are scheduled, so later scheduling is not counted or
            // held; the finally removes it again if upload() throws.
            RxJavaPlugins.setScheduleHandler(null);
            TestBackend.await(() -> !answered.isEmpty());
        } finally {
            RxJavaPlugins.setScheduleHandler(null);
            // Released only after 1.jpg's answer is in, and in finally so the held upload thread
            // is not left blocked when the wait fails.
            firstAnswered.countDown();
        }
        // With 21.jpg released, both files' ids arrive.
        TestBackend.await(() -> ids.size() == 2);
        assertEquals("1.jpg", answered.get(0).oriName);

        // Calls are counted first so only the next batch's calls are read.
        int before = backend.calls().size();
        uploads.upload(Collections.singletonList(file("3.jpg", new byte[]{3})));
        // Waits for every request, so every call of the batch is recorded.
        TestBackend.await(TestBackend::answered);
        List<String> sent = new ArrayList<>();
        for (StubBackend.Call call : backend.calls().subList(before, backend.calls().size())) {
            call.files.forEach(upload -> sent.add(upload.name));
        }
        // Only 3.jpg may be sent: both 1.jpg and 21.jpg must have left the queue.
        assertEquals(Collections.singletonList("3.jpg"), sent);
    }

    @Test
    public void aFileTheServerDoesNotHaveReachesTheDownloadsErrorCallback() {
        String[] outcome = new String[1];
        // The /files/ path is one the stub backend has no file for; an array lets the callbacks
        // record which one ran.
        FileDownloader.downloadFile(Http.getOrderApi().loadPdf(AppConfigLoader.getConfig().getHost() + "/files/missing.pdf"), "missing.pdf",
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(String fileName, String filePath) {
                        outcome[0] = "saved";
                    }

                    @Override
                    public void onError(String msg) {
                        outcome[0] = "failed";
                    }
                });
        TestBackend.await(() -> outcome[0] != null);

        assertEquals("failed", outcome[0]);
        // A failed download leaves no file behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "wbfw/missing.pdf").exists());
    }
}
