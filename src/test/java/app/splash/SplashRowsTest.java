package app.splash;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.notifications.AnalyticsUtil;
import app.ui.binding.SplashBackgroundBinding;

import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash E$U shows its steps and its footer, opening the background step scrolls the form to
 * its end, and its start button opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRowsTest {

    private static void settle() throws InterruptedException {
        // The access step asks the listener's process through its provider, off the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void splashShowsEveryRowAndStartOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Notification access granted and the listener E$V connected, as after the user's visit to
        // the system settings.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + E.V.class.getName());
        Robolectric.buildService(E.V.class).create().get().onListenerConnected();
        E.U splash = Robolectric.buildActivity(E.U.class, new Intent(app, E.U.class)).setup().get();
        settle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        SplashBackgroundBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));

        for (View row : new View[]{binding.firstItemLayout, binding.secondItemLayout, binding.thirdItemLayout,
                binding.toggleRow, binding.rootLayout, binding.enableSwitch}) {
            assertTrue(row.isShown());
        }
        // The footer's switch stores the analytics choice.
        assertFalse(binding.enableSwitch.isChecked());
        binding.enableSwitch.performClick();
        assertTrue(AnalyticsUtil.isAnalyticsEnabled());

        // Start shows once the background step has been looked at.
        assertFalse(binding.actionButton.isShown());
        binding.thirdItemLayout.performClick();
        settle();
        // The opened row makes the form taller than the screen; it scrolls to its end (the
        // scroll's last frame, which a drawing pass would take).
        binding.scrollView.computeScroll();
        assertFalse(binding.scrollView.canScrollVertically(1));
        assertTrue(binding.actionButton.isShown());
        binding.actionButton.performClick();
        assertEquals(E.W.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
