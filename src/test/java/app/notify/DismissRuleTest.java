package app.notify;

import android.service.notification.StatusBarNotification;

import app.notification5.Rule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A rule saved as the rule editor saves it dismisses only the notifications it matches. */
@RunWith(RobolectricTestRunner.class)
public class DismissRuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void keywordRuleDismissesTheMatchingNotification() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        Rule rule = ListenerHarness.saveRule("No lunch talk", "lunch", ListenerHarness.action(Rule.Action.ACTION_CODE_DISMISS));
        ListenerHarness.settle(300);
        harness.connect();

        StatusBarNotification other = harness.post(8, "Bob", "See you tomorrow");
        StatusBarNotification matching = harness.post(9, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);

        assertFalse(harness.active(matching.getKey()));
        assertTrue(harness.active(other.getKey()));
        // Both stay in the history; the dismissed one names the rule that filtered it.
        assertArrayEquals(new int[]{rule.id}, ListenerHarness.timelineRecord(matching.getKey()).filterRuleIds);
        assertEquals(0, ListenerHarness.timelineRecord(other.getKey()).filterRuleIds.length);
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
