package app.notify;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import app.notification5.QuietHoursRule;

import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The notifications that the summary rule names are hidden and gathered in the summary notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SnoozingListenerShadow.class)
public class SummaryNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void namedAppsAreGatheredInTheSummaryWithTheirCount() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        SummaryHarness.saveRule(QuietHoursRule.AppFilter.TYPE_CONTAINS, "com.example.chat");
        harness.connect();

        StatusBarNotification first = harness.post(1, "Alice", "Lunch at noon?");
        StatusBarNotification second = harness.post(2, "Bob", "See you tomorrow");
        StatusBarNotification mail = SummaryHarness.post(harness, "com.example.mail", 3, "Invoice", "Due on Friday");
        SummaryHarness.awaitPosted(R.id.n_summary_medium);

        assertTrue(SummaryHarness.snoozed(harness, first));
        assertTrue(SummaryHarness.snoozed(harness, second));
        assertTrue(harness.active(mail.getKey()));
        Notification summary = SummaryHarness.posted(R.id.n_summary_medium);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_title_summary, 2), SummaryHarness.title(summary));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
