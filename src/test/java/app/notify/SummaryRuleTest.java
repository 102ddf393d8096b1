package app.notify;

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
import static org.junit.Assert.assertTrue;

/** The summary rule gathers the apps it doesn't list when set to "all but", and never an ongoing notification. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SnoozingListenerShadow.class)
public class SummaryRuleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void allButTheListedAppsAreGatheredOngoingOnesStay() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        SummaryHarness.saveRule(QuietHoursRule.AppFilter.TYPE_NOT_CONTAINS, "com.example.chat");
        harness.connect();

        StatusBarNotification chat = harness.post(1, "Alice", "Lunch at noon?");
        StatusBarNotification mail = SummaryHarness.post(harness, "com.example.mail", 2, "Invoice", "Due on Friday");
        StatusBarNotification upload = SummaryHarness.post(harness, "com.example.mail", 3, "Sending", "2 of 5", true);
        SummaryHarness.awaitPosted(R.id.n_summary_medium);

        assertTrue(harness.active(chat.getKey()));
        assertTrue(SummaryHarness.snoozed(harness, mail));
        assertTrue(harness.active(upload.getKey()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_title_summary, 1),
                SummaryHarness.title(SummaryHarness.posted(R.id.n_summary_medium)));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
