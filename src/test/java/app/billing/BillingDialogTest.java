package app.billing;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.billing2.BillingManager;
import app.notifications.ApiServiceFactory;
import app.notify.ListenerHarness;
import app.ui.binding.DrawerLayoutBinding;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

import static app.billing.PaidOrderTest.failedChecks;
import static app.billing.TrialCheckTest.await;
import static app.billing.TrialCheckTest.shows;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The trial screen E$O tells the user why the order checks or a Play restore failed. */
@RunWith(RobolectricTestRunner.class)
public class BillingDialogTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalApiServer();
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
    }

    @After
    public void nextAppStartsAsANewProcess() {
        app.codec.AppUtils.processType = 0;
    }

    @AfterClass
    public static void clearServer() {
        System.clearProperty(ApiServiceFactory.BASE_URL_SETTING);
    }

    private static boolean dialogShows(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shows(dialog.getWindow().getDecorView(), title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void failedOrderChecksAndPlayRestoreShowTheirDialogs() throws Exception {
        ListenerHarness.paid();
        server.stop();
        Context app = RuntimeEnvironment.getApplication();
        E.O trial = Robolectric.buildActivity(E.O.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The order checks fail; the third in a row clears the paid time and says so.
        while (failedChecks() < 3) {
            int before = failedChecks();
            BillingManager.instance.sendOrder(false);
            await(() -> failedChecks() > before);
        }
        await(() -> dialogShows(app.getString(R.string.dialog_title_network_failure_many_times)));
        assertFalse(BillingManager.instance.canRetry(0L));

        // Play restore: no Play Store answers.
        View drawer = ListenerHarness.findView(trial.getWindow().getDecorView(), v -> DataBindingUtil.getBinding(v) instanceof DrawerLayoutBinding);
        ((DrawerLayoutBinding) DataBindingUtil.getBinding(drawer)).cancelButton.performClick();
        await(() -> dialogShows(app.getString(R.string.dialog_title_play_restore_failure)));
    }
}
