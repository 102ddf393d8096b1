package app.notify;

import android.app.NotificationManager;

import app.codec.AppUtils;
import app.notification.SettingsReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With its setting on, the listener keeps its foreground notice 4097 up while it runs. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundNoticeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void noticeIsUpWhileTheListenerRunsWithItsSettingOn() throws Exception {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ListenerHarness off = new ListenerHarness();
        off.collectErrors();
        off.connect();
        assertEquals(0, shadowOf(off.listener).getLastForegroundNotificationId());
        off.listener.onListenerDisconnected();

        // The keep-alive setting, as the settings screen writes it.
        SettingsReader.getPrefs().putBoolean(AppUtils.decode(-11744301815134L), true);
        ListenerHarness on = new ListenerHarness();
        on.collectErrors();
        on.connect();
        ShadowService service = shadowOf(on.listener);
        assertEquals(4097, service.getLastForegroundNotificationId());
        assertFalse(service.isForegroundStopped());
        assertNotNull(shadowOf(nm).getNotification(4097));

        on.listener.onListenerDisconnected();
        assertTrue(service.isForegroundStopped());
        assertNull(shadowOf(nm).getNotification(4097));
        assertTrue("errors: " + on.unexpectedErrors(), on.unexpectedErrors().isEmpty());
    }
}
