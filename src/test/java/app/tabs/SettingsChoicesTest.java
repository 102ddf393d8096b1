package app.tabs;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;
import app.notification.SettingsReader;
import app.notifications.AnalyticsUtil;
import app.notify.ListenerHarness;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.LocalApiServer;

import static app.tabs.MainScreenTabs.click;
import static app.tabs.MainScreenTabs.row;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab's switches and choices keep what the user picked (keep-alive starts and stops
 * the running listener's notice), and the update check offers the server's newer release (and asks
 * first when the release is required).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the settings page keeps the storage row laid out after its menu closes.
@Config(qualifiers = "h1600dp")
public class SettingsChoicesTest {

    private static CompoundButton switchOf(RecyclerView list, String title) {
        return MainScreenTabs.child(row(list, title), CompoundButton.class);
    }

    private static AlertDialog dialog() throws InterruptedException {
        MainScreenTabs.settle(300);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void choicesAreKeptAndTheUpdateCheckFollowsTheServer() throws Exception {
        LocalApiServer server = new LocalApiServer();
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
        server.publish(102727600, true);
        ListenerHarness listener = new ListenerHarness();
        listener.collectErrors();
        listener.connect();
        E.W activity = MainScreenTabs.launch().get();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(activity.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));

        // A required release: the screen asks to update at once; the update row opens the store.
        AlertDialog update = dialog();
        assertTrue(texts(update.getWindow().getDecorView()), texts(update.getWindow().getDecorView()).contains("'F update'"));
        MainScreenTabs.show(R.id.menu_settings);
        RecyclerView list = MainScreenTabs.list(activity, MainScreenTabs.component(activity, ThemeFragment.class).presenter);
        assertEquals("market://details?id=" + activity.getPackageName(), click(activity, list, "Title update").getDataString());

        // Keep-alive asks first; the running listener's notice comes and goes with the switch.
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        switchOf(list, "Title keep alive").performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreenTabs.settle(1000);
        assertTrue(SettingsReader.isSoundEnabled());
        assertNotNull(shadowOf(nm).getNotification(4097));
        switchOf(list, "Title keep alive").performClick();
        MainScreenTabs.settle(1000);
        assertNull(shadowOf(nm).getNotification(4097));
        assertTrue("errors: " + listener.unexpectedErrors(), listener.unexpectedErrors().stream().noneMatch(t -> t instanceof ClassCastException || t.getCause() instanceof ClassCastException));
        // Analytics turns on at once; turning it off asks, and cancel leaves it on.
        switchOf(list, "Title analytics").performClick();
        switchOf(list, "Title analytics").performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainScreenTabs.settle(300);
        assertTrue(switchOf(list, "Title analytics").isChecked());
        assertTrue(AnalyticsUtil.isAnalyticsEnabled());
        // The storage time is a menu choice.
        row(list, "Title storage").performClick();
        MainScreenTabs.pickFromPopup(3);
        assertTrue(texts(list), texts(list).contains("'30 days'"));
        assertEquals(30, SettingsReader.getInterval());
        // Hiding from recents hides the app's task, and the row reads the switch back as on.
        switchOf(list, "Title hide from recents").performClick();
        MainScreenTabs.settle(300);
        assertTrue(shadowOf(task).isExcludedFromRecents());
        assertTrue(SettingsReader.getPrefs().getBoolean(app.codec.AppUtils.decodeKey(-9489443984734L), false));
        switchOf(list, "Title hide from recents").performClick();
        MainScreenTabs.settle(300);
        assertFalse(shadowOf(task).isExcludedFromRecents());

        // OK on the required update opens the store and closes the screen.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreenTabs.settle(300);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
