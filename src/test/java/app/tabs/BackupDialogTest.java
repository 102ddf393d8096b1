package app.tabs;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static app.tabs.MainScreenTabs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backup dialog of the settings tab: backup on the Backup button, restore on the Restore one. */
@RunWith(RobolectricTestRunner.class)
public class BackupDialogTest {

    @Test
    public void backupAndRestoreEachSitOnTheirOwnButton() throws Exception {
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, new server.LocalApiServer().baseUrl());
        E.W activity = MainScreenTabs.launch().get();
        MainScreenTabs.show(R.id.menu_settings);
        RecyclerView list = MainScreenTabs.list(activity, MainScreenTabs.component(activity, ThemeFragment.class).presenter);
        row(list, "Title backup rules").performClick();
        MainScreenTabs.settle(300);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals(activity.getString(R.string.btn_backup_backup), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("'Export clip' 'Export file' ", MainScreenTabs.popupItems());
        assertEquals(activity.getString(R.string.btn_backup_restore), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("'Import clip' 'Import file' ", MainScreenTabs.popupItems());

        // Backing up as text shares the rules as JSON.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreenTabs.pickFromPopup(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("\"rules\""));
    }
}
