package app.startup;

import android.content.Intent;
import android.os.Build;

import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quick settings tile E$I. */
@RunWith(RobolectricTestRunner.class)
public class QuickTileTest {

    /**
     * A click opens the main screen. The tile starts it with an Intent, which from API 34 the
     * platform allows only to apps that target 33 or lower (Robolectric's tile leaves that check
     * out, so the manifest's target is checked here).
     */
    @Test
    public void tileClickOpensTheMainScreen() {
        E.I tile = Robolectric.buildService(E.I.class).create().get();
        tile.onClick();
        Intent started = shadowOf(tile.getApplication()).getNextStartedActivity();
        assertEquals(E.W.class.getName(), started.getComponent().getClassName());
        assertTrue(tile.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.TIRAMISU);
    }
}
