package app.launcher.actions;

import android.content.Context;
import android.content.Intent;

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
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(E.W.class.getName(), launch.getComponent().getClassName());
        E.W activity = Robolectric.buildActivity(E.W.class, launch).setup().get();
        assertTrue(activity.getBinding().getBinding() instanceof MainActivityBinding);
        assertFalse(activity.isFinishing());
    }
}
