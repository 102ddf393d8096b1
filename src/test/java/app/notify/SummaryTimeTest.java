package app.notify;

import android.service.notification.StatusBarNotification;

import app.notification5.QuietHoursRule;

import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Away from the rule's summary times the notifications are gathered, but no summary shows yet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SnoozingListenerShadow.class)
public class SummaryTimeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void noSummaryBeforeItsTime() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        SummaryHarness.saveRule(QuietHoursRule.AppFilter.TYPE_ALL, 60);
        harness.connect();

        StatusBarNotification chat = harness.post(1, "Alice", "Lunch at noon?");
        ListenerHarness.settle(5000);

        assertTrue(SummaryHarness.snoozed(harness, chat));
        assertNull(SummaryHarness.posted(R.id.n_summary_medium));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
