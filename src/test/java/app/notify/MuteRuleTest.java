package app.notify;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.service.notification.Condition;
import android.service.notification.StatusBarNotification;

import app.dnd.NotificationMuter;
import app.dnd.ZenModeHelper;
import app.notification5.Rule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A mute rule silences the matching notifications through the app's one do-not-disturb rule. */
@RunWith(RobolectricTestRunner.class)
public class MuteRuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void muteRuleTurnsTheZenRuleOnAndOffAgain() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        Rule rule = ListenerHarness.saveRule("Quiet lunch talk", "lunch", ListenerHarness.action(Rule.Action.ACTION_CODE_MUTE));
        ListenerHarness.settle(300);
        harness.connect();
        assertEquals(0, nm.getAutomaticZenRules().size());

        StatusBarNotification matching = harness.post(9, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);

        Map<String, AutomaticZenRule> zenRules = nm.getAutomaticZenRules();
        assertEquals(1, zenRules.size());
        assertEquals(Condition.STATE_FALSE, nm.getAutomaticZenRuleState(zenRules.keySet().iterator().next()));
        assertFalse(ZenModeHelper.zenActive.get());
        assertTrue(NotificationMuter.handledKeys.contains(matching.getKey()));
        assertTrue(harness.active(matching.getKey()));
        assertArrayEquals(new int[]{rule.id}, ListenerHarness.timelineRecord(matching.getKey()).filterRuleIds);
        // A second mute uses the same zen rule.
        harness.post(10, "Bob", "Lunch is ready");
        ListenerHarness.settle(1500);
        assertEquals(1, nm.getAutomaticZenRules().size());
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
