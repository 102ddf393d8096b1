package app.notify;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "Show again" in the detail of a snoozed notification has the listener end its snooze. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowAgainTest.SnoozingListener.class)
public class ShowAgainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void snoozedNotificationShowsAgain() throws Exception {
        DetailScreen.install("com.example.chat", "Chat");
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        StatusBarNotification sbn = harness.post(1, "Parcel delivered", "At the front door");
        ListenerHarness.settle(1000);
        // The platform moves a snoozed notification out of the shade into its snoozed list.
        harness.listener.cancelNotification(sbn.getKey());
        SnoozingListener.snoozed.add(sbn);
        harness.listener.onNotificationRemoved(sbn, harness.ranking, NotificationListenerService.REASON_SNOOZED);
        ListenerHarness.settle(1000);

        E.G detail = DetailScreen.open(ListenerHarness.timelineRecord(sbn.getKey()));
        View showAgain = detail.findViewById(R.id.nv_info_unsnooze);
        for (long end = System.currentTimeMillis() + 5000; showAgain.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
            DetailScreen.layOut(detail.getWindow().getDecorView());
        }
        assertEquals(View.VISIBLE, showAgain.getVisibility());
        showAgain.performClick();
        ListenerHarness.settle(1000);

        assertEquals(Long.valueOf(1L), SnoozingListener.snoozes.get(sbn.getKey()));
        assertTrue(detail.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }

    /** The listener's snoozed list and snooze requests, which Robolectric leaves out. */
    @Implements(NotificationListenerService.class)
    public static class SnoozingListener extends ShadowNotificationListenerService {
        static final List<StatusBarNotification> snoozed = new ArrayList<>();
        static final Map<String, Long> snoozes = new HashMap<>();

        @Implementation
        protected StatusBarNotification[] getSnoozedNotifications() {
            return snoozed.toArray(new StatusBarNotification[0]);
        }

        @Implementation
        protected void snoozeNotification(String key, long durationMs) {
            snoozes.put(key, durationMs);
        }
    }
}
