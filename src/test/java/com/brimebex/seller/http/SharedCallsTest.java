package com.brimebex.seller.http;

import android.content.Intent;
import android.os.Environment;

import com.brimebex.seller.Screens;
import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;
import com.brimebex.seller.ui.about.AboutActivity;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedCallsTest {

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

    @Test
    public void anUploadedFileIsServedBackAtItsFilePathAndSaved() throws Exception {
        BaseActivity<?> screen = (BaseActivity<?>) Screens.start(new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.pdf");
        byte[] content = "%PDF-1.4 licence".getBytes(StandardCharsets.UTF_8);
        Files.write(picked.toPath(), content);
        List<UploadAttachmentBeanV2> answered = new ArrayList<>();
        List<UploadPicFileBeanV2> ids = new ArrayList<>();
        UploadManager.getInstance().setContext(screen).setUploadType(1).setPrivateUpload(true).setListener(new UploadListener() {
            @Override
            public void onPicturesReady(List<UploadPicFileBeanV2> imageList) {
                ids.addAll(imageList);
            }

            @Override
            public void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList) {
                answered.addAll(attachmentList);
            }
        }).upload(Collections.singletonList(picked.getPath()));
        TestBackend.await(() -> !ids.isEmpty());

        assertEquals("licence.pdf", answered.get(0).oriName);
        assertEquals(answered.get(0).attachmentId, ids.get(0).attachmentId);
        screen.downloadFile("saved.pdf", answered.get(0).filePath);
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存到" + new File(Environment.getExternalStorageDirectory(), "wbfw/saved.pdf").getPath(), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(content, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "wbfw/saved.pdf").toPath()));
    }
}
