/*
 * Checks that RetrofitUtils sends a version query to the server named by a system property and
 * hands the result to the callback on the main looper's thread. setUp starts a JDK HttpServer on a
 * free loopback port and points the property at it. The server records the query string, answers
 * with a fixed JSON body and the current status, then releases a latch. Each test calls
 * queryVersion through execute with one shared callback, and awaitDelivery waits for both the
 * server and the callback.
 */
package com.tz.tiziread.Http;

import static org.junit.Assert.*;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tz.tiziread.Bean.VersionBean;
import com.tz.tiziread.Interface.Callback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {
    private HttpServer server;
    /**
     * Has one count, released only after the response body is written, so a successful await
     * proves the request reached the server.
     */
    private final CountDownLatch answered = new CountDownLatch(1);
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it; a
     * test sets it before the call, for example 500 for the error case.
     */
    private volatile int status = 200;
    private volatile String query;
    private VersionBean bean;
    private Throwable error;
    private Thread deliveredOn;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tizireading/ReadingVersion/queryVersion", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = "{\"code\":200,\"data\":[{\"versionNum\":\"3.2.1\",\"isUsed\":\"1\"}]}".getBytes();
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            answered.countDown();
        });
        server.start();
        System.setProperty(RetrofitUtils.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitUtils.BACKEND_PROPERTY);
        server.stop(0);
    }

    private final Callback<VersionBean> callback = new Callback<VersionBean>() {
        @Override
        public void onSuccess(VersionBean versionBean) {
            deliveredOn = Thread.currentThread();
            bean = versionBean;
        }

        @Override
        public void onError(Throwable throwable) {
            deliveredOn = Thread.currentThread();
            error = throwable;
        }
    };

    /**
     * Waits up to 10 s for the server, then every 20 ms idles the paused main looper until a
     * callback ran or another 10 s passed; assertSame fails if delivery never came or came on
     * another thread.
     */
    private void awaitDelivery() throws InterruptedException {
        assertTrue("server was not reached", answered.await(10, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 10_000;
        while (deliveredOn == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), deliveredOn);
    }

    @Test
    public void callReachesLocalServerAndBeanArrivesOnMainThread() throws Exception {
        // The base URL passed here is not the local server, so the test passes only if the
        // property set in setUp decides where the request goes.
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://api.example:8080").queryVersion("2"), callback);
        awaitDelivery();
        assertEquals("app_id=2", query);
        assertNull(error);
        assertEquals("3.2.1", bean.getData().get(0).getVersionNum());
    }

    @Test
    public void serverErrorArrivesInOnError() throws Exception {
        status = 500;
        RetrofitUtils.execute(RetrofitUtils.newIntance("https://203.0.113.10:8080").queryVersion("2"), callback);
        awaitDelivery();
        assertNull(bean);
        assertNotNull(error);
        // A 500 status must arrive in onError as a retrofit2 HttpException that carries the code.
        assertEquals(500, ((HttpException) error).code());
    }
}
