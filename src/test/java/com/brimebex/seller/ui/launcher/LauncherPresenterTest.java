/*
 * Tests the launcher presenter directly, with a view stub that records each callback as a short
 * string in events. A test can therefore assert both which callbacks came and in what order. Each
 * test calls one request method, waits until events is non-empty, then checks events, the values
 * SessionStore kept and, through paths, which backend paths were requested. tearDown stops
 * whichever server the test started: the stub backend or, in the empty-uuid test, a JDK HttpServer
 * on the stub backend's port.
 */
package com.brimebex.seller.ui.launcher;

import com.brimebex.seller.TestBackend;
import com.brimebex.seller.common.settings.SessionStore;
import com.brimebex.seller.model.CheckSupplierBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LauncherPresenterTest {

    /**
     * Filled from the presenter's callbacks; each test waits for its first entry before asserting.
     */
    private final List<String> events = new ArrayList<>();
    private final LauncherPresenter presenter = new LauncherPresenter(new LauncherView() {
        @Override
        public void onStartupReady(String message) {
            events.add("ready");
        }

        @Override
        public void showConnectError(String message) {
            events.add("connectError");
        }

        @Override
        public void showSupplierStatus(CheckSupplierBean bean) {
            // Records the status with the event, so a supplier check reads as, for example,
            // "status 1".
            events.add("status " + bean.getStatus());
        }

        @Override
        public void onCheckFailed(String message) {
            events.add("checkFailed");
        }
    });
    private StubBackend backend;
    private HttpServer fixedAnswer;

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
        if (fixedAnswer != null) {
            fixedAnswer.stop(0);
        }
    }

    /**
     * Paths of the stub backend's recorded calls in the order backend.calls() gives them; only
     * usable in tests that started backend.
     */
    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (StubBackend.Call call : backend.calls()) {
            paths.add(call.path);
        }
        return paths;
    }

    @Test
    public void startupStoresTheAnswerAndFetchesANewKey() throws Exception {
        backend = TestBackend.start();

        presenter.requestStartup();
        TestBackend.await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("ready"), events);
        assertFalse(SessionStore.getStartUpBean().getUuid().isEmpty());
        assertEquals(backend.publicKey(), SessionStore.getPublicKey());
        // No key was stored beforehand, so startup is followed by an updatePk request; the next
        // test, which pre-stores the key, shows that this request is the only one skipped.
        assertEquals(Arrays.asList("/system/startup", "/system/updatePk"), paths());
    }

    @Test
    public void startupWithTheCurrentKeyAsksForNoNewOne() throws Exception {
        backend = TestBackend.start();
        // Storing the backend's current key before startup is what makes the presenter ask for no
        // new one.
        SessionStore.setPublicKey(backend.publicKey());

        presenter.requestStartup();
        TestBackend.await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("ready"), events);
        assertEquals(Arrays.asList("/system/startup"), paths());
    }

    @Test
    public void supplierCheckShowsTheSessionsSupplierStatus() throws Exception {
        backend = TestBackend.start();
        // The session's account decides the status the check reports, here 1.
        SessionStore.setAuthToken(backend.openSession("13800000002"));

        presenter.requestSupplierCheck();
        TestBackend.await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("status 1"), events);
    }

    @Test
    public void anEmptyUuidIsAConnectError() throws Exception {
        // A one-off server on the stub backend's port, so the presenter reaches it as it would the
        // stub; it answers every path with code 0 and an empty uuid.
        fixedAnswer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), TestBackend.port()), 0);
        fixedAnswer.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"msg\":\"\",\"result\":{\"uuid\":\"\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fixedAnswer.start();

        presenter.requestStartup();
        TestBackend.await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("connectError"), events);
        // An empty uuid counts as a failure, and no startup answer is stored.
        assertNull(SessionStore.getStartUpBean());
    }

    @Test
    public void aServerThatIsDownIsAConnectError() {
        // No server is started, so the connection itself fails.
        presenter.requestStartup();
        TestBackend.await(() -> !events.isEmpty());

        assertEquals(Arrays.asList("connectError"), events);
    }
}
