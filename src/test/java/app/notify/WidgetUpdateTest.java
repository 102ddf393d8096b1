package app.notify;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification widgets placed on the home screen are drawn when the listener hears of a notification. */
@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    @Test
    public void aPostedNotificationUpdatesTheStackAndListWidgets() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        Context app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.bindAppWidgetId(11, new ComponentName(app, E.Q.class));
        widgets.bindAppWidgetId(12, new ComponentName(app, E.QA.class));
        // Robolectric hands a broadcast addressed to one provider to every receiver whose filter
        // takes its action; a phone hands it to that provider only, as deliver() below does.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider) {
                receiver.context.unregisterReceiver(receiver.broadcastReceiver);
            }
        }
        harness.connect();
        deliverWidgetUpdates(app);
        assertNull(widgets.getViewFor(11));

        harness.post(7, "Alice", "Lunch at noon?");
        ListenerHarness.settle(1500);
        deliverWidgetUpdates(app);

        assertNotNull(widgets.getViewFor(11).findViewById(R.id.list));
        assertTrue(widgets.getViewFor(12).findViewById(R.id.search).hasOnClickListeners());
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }

    private static void deliverWidgetUpdates(Context app) throws Exception {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction()) && sent.getComponent() != null) {
                ((BroadcastReceiver) Class.forName(sent.getComponent().getClassName()).getDeclaredConstructor().newInstance()).onReceive(app, sent);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }
}
