package app.notify;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import app.notification5.QuietHoursRule;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tap on the summary opens it in E$X's notification, whose collapse and clear buttons act through E$F. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SnoozingListenerShadow.class)
public class SummaryActionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void theOpenSummaryCollapsesAndClears() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        SummaryHarness.saveRule(QuietHoursRule.AppFilter.TYPE_CONTAINS, "com.example.chat");
        harness.connect();
        StatusBarNotification chat = harness.post(1, "Alice", "Lunch at noon?");
        harness.post(2, "Bob", "See you tomorrow");
        StatusBarNotification mail = SummaryHarness.post(harness, "com.example.mail", 3, "Invoice", "Due on Friday");
        SummaryHarness.awaitPosted(R.id.n_summary_medium);

        // Open: the gathered notifications show, the others are hidden, E$X's notification replaces the summary.
        E.X open = SummaryHarness.tap(SummaryHarness.posted(R.id.n_summary_medium).contentIntent, E.X.class);
        SummaryHarness.runFor(300);
        assertEquals(R.id.n_summary_high, shadowOf(open).getLastForegroundNotificationId());
        assertNull(SummaryHarness.posted(R.id.n_summary_medium));
        assertTrue(harness.active(chat.getKey()));
        assertTrue(SummaryHarness.snoozed(harness, mail));

        // Collapse: back to the summary.
        Notification.Action[] buttons = shadowOf(open).getLastForegroundNotification().actions;
        SummaryHarness.tap(buttons[0].actionIntent, E.F.class);
        SummaryHarness.runFor(300);
        assertTrue(SummaryHarness.snoozed(harness, chat));
        assertTrue(harness.active(mail.getKey()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_title_summary, 2),
                SummaryHarness.title(SummaryHarness.posted(R.id.n_summary_medium)));

        // Open again and clear: the gathered notifications are dismissed and the summary goes.
        open = SummaryHarness.tap(SummaryHarness.posted(R.id.n_summary_medium).contentIntent, E.X.class);
        SummaryHarness.runFor(300);
        SummaryHarness.tap(shadowOf(open).getLastForegroundNotification().actions[1].actionIntent, E.F.class);
        SummaryHarness.runFor(300);
        ListenerHarness.settle(3500);
        assertFalse(harness.active(chat.getKey()));
        assertFalse(SummaryHarness.snoozed(harness, chat));
        assertTrue(harness.active(mail.getKey()));
        assertNull(SummaryHarness.posted(R.id.n_summary_medium));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
