package app.tabs;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

import static app.tabs.MainScreenTabs.click;
import static app.tabs.MainScreenTabs.row;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings tab's switches and choices keep what the user picked, and the update row follows
 * the server's update check.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsChoicesTest {

    private static RecyclerView settingsList(E.W activity) throws InterruptedException {
        MainScreenTabs.show(R.id.menu_settings);
        return MainScreenTabs.list(activity, MainScreenTabs.component(activity, ThemeFragment.class).presenter);
    }

    private static CompoundButton switchOf(RecyclerView list, String title) {
        return MainScreenTabs.child(row(list, title), CompoundButton.class);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void choicesAreKeptAndTheUpdateRowFollowsTheServer() throws Exception {
        LocalApiServer server = new LocalApiServer();
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
        server.publish(102727500, false);
        ActivityController<E.W> controller = MainScreenTabs.launch();
        E.W activity = controller.get();
        RecyclerView list = settingsList(activity);

        // A newer release: the update row shows and opens the store page.
        Intent store = click(activity, list, "Title update");
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        // Keep-alive asks first; analytics turns on at once; the storage time is a menu choice.
        switchOf(list, "Title keep alive").performClick();
        MainScreenTabs.settle(300);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        switchOf(list, "Title analytics").performClick();
        row(list, "Title storage").performClick();
        MainScreenTabs.pickFromPopup(3);
        switchOf(list, "Title hide from recents").performClick();
        MainScreenTabs.settle(500);
        controller.pause().stop().destroy();

        // A required release: the next start asks to update, and OK opens the store and closes.
        server.publish(102727600, true);
        controller = MainScreenTabs.launch();
        activity = controller.get();
        AlertDialog update = dialog();
        assertTrue(texts(update.getWindow().getDecorView()), texts(update.getWindow().getDecorView()).contains("'F update'"));
        list = settingsList(activity);
        assertTrue(switchOf(list, "Title keep alive").isChecked());
        assertTrue(switchOf(list, "Title analytics").isChecked());
        assertTrue(switchOf(list, "Title hide from recents").isChecked());
        assertTrue(texts(list), texts(list).contains("'30 days'"));
        // Turning analytics off asks; cancel leaves it on.
        switchOf(list, "Title analytics").performClick();
        MainScreenTabs.settle(300);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MainScreenTabs.settle(300);
        assertTrue(switchOf(list, "Title analytics").isChecked());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreenTabs.settle(300);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }
}
