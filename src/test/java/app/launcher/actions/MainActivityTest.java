package app.launcher.actions;

import android.content.Context;
import android.content.Intent;

import app.billing2.BillingManager;
import app.callback.ActionDispatcher;
import app.config.StatusEntry;
import app.ui.binding.MainActivityBinding;

import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher entry of the manifest opens the main screen with its sheet, pagers and drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensTheMainScreen() {
        // The main screen stays open only with paid time left (else it hands on to the trial
        // screen E$O): the test answers the order check through the app's order handling.
        StatusEntry paid = new StatusEntry();
        paid.purchaseTimestamp = System.currentTimeMillis();
        paid.remainDuration = 86_400_000L;
        new ActionDispatcher(19, BillingManager.instance).accept(paid);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(E.W.class.getName(), launch.getComponent().getClassName());
        E.W activity = Robolectric.buildActivity(E.W.class, launch).setup().get();
        assertTrue(activity.getBinding().getBinding() instanceof MainActivityBinding);
        assertFalse(activity.isFinishing());
    }
}
