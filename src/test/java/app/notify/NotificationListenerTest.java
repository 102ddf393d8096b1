package app.notify;

import android.service.notification.StatusBarNotification;

import app.notification.NotificationRuleStore;
import app.notification.NotificationTracker;
import app.notification5.NotificationRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Posted notifications go into the history that the timeline and the detail sheet read. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void postedAndUpdatedNotificationIsKeptInTheHistory() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        List<NotificationRecord> updates = Collections.synchronizedList(new ArrayList<>());
        NotificationTracker.INSTANCE.cache.subject.subscribe(updates::add);

        StatusBarNotification sbn = harness.post(7, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);
        NotificationRecord record = ListenerHarness.timelineRecord(sbn.getKey());
        assertEquals("Alice", record.title);
        assertEquals("Lunch at noon?", record.text);
        assertNull(record.subText);
        assertEquals(1, record.updateTimes);

        harness.post(7, "Alice", "Make it one o'clock");
        ListenerHarness.settle(1500);
        record = ListenerHarness.timelineRecord(sbn.getKey());
        assertEquals("Make it one o'clock", record.text);
        assertEquals(2, record.updateTimes);
        // The detail sheet shows every version, newest first.
        List<NotificationRecord> history = NotificationRuleStore.INSTANCE.getCache().findByKey(sbn.getKey());
        assertEquals(2, history.size());
        assertEquals("Make it one o'clock", history.get(0).text);
        assertEquals("Lunch at noon?", history.get(1).text);
        // The open timeline is told of the change.
        assertTrue(updates.stream().anyMatch(r -> sbn.getKey().equals(r.key)));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
