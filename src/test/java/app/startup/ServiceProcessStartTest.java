package app.startup;

import android.app.Application;

import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.notifications.CommandReceiver;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app started in its ":Service" process. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProcessStartTest {

    private static long commandReceivers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream().filter(wrapper -> wrapper.broadcastReceiver instanceof CommandReceiver).count();
    }

    @Test
    public void serviceProcessRecordsTheVersionAndRegistersNoCommandReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        long mainReceivers = commandReceivers(app);
        // The same app started again, now as the ":Service" process.
        ShadowApplication.setProcessName("com.mirotra.nq:Service");
        AppUtils.processType = 0;
        com.mirotra.componenttypes.E.L service = new com.mirotra.componenttypes.E.L();
        service.attachBaseContext(app.getBaseContext());
        service.onCreate();
        assertEquals(2, AppUtils.processType);
        assertTrue(AppUtils.isSecondaryProcess());
        assertTrue(AppCenter.isConfigured());
        assertTrue(Crashes.isEnabled().get());
        assertEquals(mainReceivers, commandReceivers(app));
        assertEquals(102727491, SettingsReader.getPrefs().getInt(AppUtils.decode(-11155891295582L), -1));
    }
}
