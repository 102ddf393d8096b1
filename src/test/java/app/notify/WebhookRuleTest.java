package app.notify;

import android.service.notification.StatusBarNotification;

import app.notification5.ApiRequest;
import app.notification5.Rule;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A webhook rule sends its request to the rule's URL when a matching notification comes in. */
@RunWith(RobolectricTestRunner.class)
public class WebhookRuleTest {
    private final MockWebServer hookServer = new MockWebServer();

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Before
    public void startHookServer() throws Exception {
        hookServer.start();
    }

    @After
    public void stopHookServer() throws Exception {
        hookServer.shutdown();
    }

    private Rule webhookRule(String keyword, String path, int method, String body) {
        Rule.Action hook = ListenerHarness.action(Rule.Action.ACTION_CODE_WEBHOOK);
        hook.webhook = new ApiRequest();
        hook.webhook.url = hookServer.url(path).toString();
        hook.webhook.method = method;
        hook.webhook.body = body;
        return ListenerHarness.saveRule("Forward " + keyword, keyword, hook);
    }

    @Test
    public void webhookRulesSendTheirMethodAndBodyOncePerNotification() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        hookServer.enqueue(new MockResponse());
        hookServer.enqueue(new MockResponse());
        hookServer.enqueue(new MockResponse());
        Rule post = webhookRule("lunch", "/lunch", ApiRequest.METHOD_POST, "{\"event\":\"lunch\"}");
        Rule get = webhookRule("tomorrow", "/tomorrow", ApiRequest.METHOD_GET, "not sent");
        ListenerHarness.settle(300);
        harness.connect();

        StatusBarNotification lunch = harness.post(9, "Alice", "Lunch at noon?");
        RecordedRequest request = hookServer.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/lunch", request.getPath());
        assertEquals("{\"event\":\"lunch\"}", request.getBody().readUtf8());

        StatusBarNotification tomorrow = harness.post(8, "Bob", "See you tomorrow");
        request = hookServer.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        assertEquals("/tomorrow", request.getPath());
        assertEquals(0, request.getBodySize());

        // The same notification again: a distinct webhook doesn't send the same request twice.
        harness.post(9, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);
        assertNull(hookServer.takeRequest(500, TimeUnit.MILLISECONDS));
        assertArrayEquals(new int[]{post.id}, ListenerHarness.timelineRecord(lunch.getKey()).filterRuleIds);
        assertArrayEquals(new int[]{get.id}, ListenerHarness.timelineRecord(tomorrow.getKey()).filterRuleIds);
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
