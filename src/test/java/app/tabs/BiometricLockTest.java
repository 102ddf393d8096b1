package app.tabs;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.AuthCheckFragment;
import app.chartdata.ThemeFragment;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import static app.tabs.MainScreenTabs.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The biometric lock row: turned on only after a successful check; once on, the main screen asks
 * again when it comes back and closes when the check fails.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricLockTest {

    private static CompoundButton lockSwitch(E.W activity) throws InterruptedException {
        MainScreenTabs.show(R.id.menu_settings);
        RecyclerView list = MainScreenTabs.list(activity, MainScreenTabs.component(activity, ThemeFragment.class).presenter);
        return MainScreenTabs.child(row(list, "Title biometric lock"), CompoundButton.class);
    }

    @Test
    public void lockTurnsOnAfterACheckAndGuardsTheScreen() throws Exception {
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, new server.LocalApiServer().baseUrl());
        ActivityController<E.W> controller = MainScreenTabs.launch();
        E.W activity = controller.get();
        CompoundButton lock = lockSwitch(activity);

        // Without biometric hardware the switch goes back off, with a toast.
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        lock.performClick();
        MainScreenTabs.settle(500);
        assertEquals(activity.getString(R.string.toast_no_biometric_hardware), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isChecked());

        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        lock.performClick();
        MainScreenTabs.settle(500);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        MainScreenTabs.settle(500);
        assertTrue(lock.isChecked());

        // A minute after the last check, the screen asks again when it comes back; a failed
        // check closes it.
        AuthCheckFragment.lastCheckTime = 0L;
        controller.pause().stop().restart().start().resume();
        MainScreenTabs.settle(500);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "locked out");
        MainScreenTabs.settle(500);
        assertTrue(activity.isFinishing());
    }
}
