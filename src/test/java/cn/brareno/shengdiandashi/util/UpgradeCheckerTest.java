/*
 * Tests UpgradeChecker.checkUpdate against a local HTTP server whose reply body and status each
 * check sets. The server records the request body and answers with reply and status. check() makes
 * one call and then drains the main looper, so the messages posted to handler land in posted as
 * "what:obj" strings. Each test gets a fresh singleton and a new server on a free port.
 */
package cn.brareno.shengdiandashi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    private static final String DIFF = "{\"rect\":\"success\",\"ResponseCode\":\"DIFF\",\"Url\":\"http://x/a.apk\",\"Version\":\"2.0\"}";

    private final List<String> posted = new ArrayList<String>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            posted.add(msg.what + ":" + msg.obj);
        }
    };
    private HttpServer server;
    private String url;
    /**
     * volatile because the server's own thread reads reply and status and writes received, while
     * the test thread sets and reads them.
     */
    private volatile String reply;
    private volatile int status = 200;
    private volatile String received;

    @Before
    public void startServer() throws Exception {
        // Cleared so that no checker state from an earlier test, such as latestVersion, carries
        // over.
        UpgradeChecker.instance = null;
        // Port 0 lets the system pick a free port, and the url below reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange ex) -> {
            received = read(ex.getRequestBody());
            byte[] body = reply.getBytes("UTF-8");
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/check";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private List<String> check(String body, boolean expected) {
        reply = body;
        posted.clear();
        assertEquals(expected, UpgradeChecker.getInstance().checkUpdate(handler, url, "ver=1.0"));
        // Runs the messages that checkUpdate queued; without this, posted would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return posted;
    }

    @Test
    public void checkUpdateHasItsThreeOutcomes() {
        assertEquals("[5:null]", check(DIFF, true).toString());
        assertEquals("ver=1.0", received);
        assertEquals("2.0", UpgradeChecker.getInstance().latestVersion);
        assertEquals("http://x/a.apk", UpgradeChecker.getInstance().downloadUrl);

        assertEquals("[6:false]", check("{\"rect\":\"fail\"}", false).toString());

        // With the server gone the request cannot connect, so checkUpdate returns false and posts
        // nothing.
        server.stop(0);
        assertTrue(check(DIFF, false).isEmpty());
    }

    @Test
    public void replyBranches() {
        check(DIFF, true);
        assertEquals("[6:true]", check("{\"rect\":\"success\",\"ResponseCode\":\"SAME\",\"Version\":\"3\"}", false).toString());
        assertEquals("[6:true]", check("{\"rect\":\"fail\",\"ResponseCode\":\"DIFF\",\"Version\":\"3\"}", false).toString());
        assertEquals("[6:false]", check("not json", false).toString());
        // None of the three replies since the first DIFF changed latestVersion, though two of them
        // carried Version 3.
        assertEquals("2.0", UpgradeChecker.getInstance().latestVersion);

        // A DIFF reply without Version still counts as an update and sets latestVersion to the
        // empty string.
        assertEquals("[5:null]", check("{\"rect\":\"success\",\"ResponseCode\":\"DIFF\"}", true).toString());
        assertEquals("", UpgradeChecker.getInstance().latestVersion);

        // A 500 status gives false with nothing posted, as a dead server does; a null handler also
        // gives false.
        status = 500;
        assertTrue(check(DIFF, false).isEmpty());
        assertFalse(UpgradeChecker.getInstance().checkUpdate(null, url, ""));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
