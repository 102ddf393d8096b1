package app.notify;

import android.content.DialogInterface;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "Ignore app" in a notification's detail stops that app's next notifications from being recorded. */
@RunWith(RobolectricTestRunner.class)
public class IgnoreAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void ignoredAppsNextNotificationIsNotRecorded() throws Exception {
        DetailScreen.install("com.example.chat", "Chat");
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        StatusBarNotification first = harness.post(1, "Parcel delivered", "At the front door");
        ListenerHarness.settle(1000);

        E.G detail = DetailScreen.open(ListenerHarness.timelineRecord(first.getKey()));
        detail.findViewById(R.id.nv_info_ignore_app).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ListenerHarness.settle(500);
        assertTrue(detail.isFinishing());

        StatusBarNotification next = harness.post(2, "Parcel delivered", "Another one");
        ListenerHarness.settle(1500);
        assertNull(ListenerHarness.timelineRecord(next.getKey()));
        assertNotNull(ListenerHarness.timelineRecord(first.getKey()));
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
