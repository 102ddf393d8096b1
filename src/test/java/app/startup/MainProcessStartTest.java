package app.startup;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import app.billing2.BillingPrefs;
import app.flow.ErrorConsumer;
import app.codec.AppUtils;
import app.notifications.ApiServiceFactory;
import app.notifications.CommandReceiver;
import app.prefs.MmkvPreferenceManager;
import app.prefs.MmkvSharedPreferences;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.mirotra.componenttypes.E;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import server.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as Robolectric starts it from the manifest, in the main process. */
@RunWith(RobolectricTestRunner.class)
public class MainProcessStartTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalApiServer();
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiServiceFactory.BASE_URL_SETTING);
    }

    @Test
    public void mainProcessSetsUpAndPreferencesOutliveTheInstance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // E$D, the app component factory, creates it.
        assertTrue(app instanceof MainApplication);
        assertEquals(1, AppUtils.processType);
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof ErrorConsumer);
        // App Center is configured with the app's secret and runs analytics and crash reporting
        // (it sends nowhere: its log URL is no address here).
        assertTrue(AppCenter.isConfigured());
        assertTrue(Analytics.isEnabled().get());
        assertTrue(Crashes.isEnabled().get());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper ->
                wrapper.broadcastReceiver instanceof CommandReceiver && wrapper.intentFilter.hasAction("bjehukou")));

        // Start-up asks the server for the trial terms (refused) and posts feedback (answered with
        // the server's time, which the app keeps).
        String feedbackTime = AppUtils.decode(-1828858368361L);
        long deadline = System.currentTimeMillis() + 10000;
        while (BillingPrefs.INSTANCE.store.getLong(feedbackTime, 0L) == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(BillingPrefs.INSTANCE.store.getLong(feedbackTime, 0L) > 0L);
        assertEquals(2, server.requests);
        assertFalse(BillingPrefs.INSTANCE.store.contains(AppUtils.decode(-1919052681577L)));

        SharedPreferences prefs = app.getSharedPreferences("start_test", 0);
        prefs.edit().putString("written", "before restart").commit();
        // A new process: nothing cached in memory, the process type unset again.
        MmkvPreferenceManager.instance.preferences.clear();
        ((MmkvSharedPreferences) prefs).mmkv.clearMemoryCache();
        AppUtils.processType = 0;
        E.L restarted = new E.L();
        restarted.attachBaseContext(app.getBaseContext());
        assertEquals(1, AppUtils.processType);
        assertEquals("before restart", restarted.getSharedPreferences("start_test", 0).getString("written", null));
    }
}
