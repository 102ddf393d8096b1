package app.theme;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.prefs.MmkvPreferenceManager;
import app.ui.binding.ThemePreviewBinding;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A theme picked in E$N applies to the open screens and is there again after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ThemeChoiceTest {

    private static boolean night(android.app.Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void mutedAndNightThemesApplyToOpenScreensAndOutliveARestart() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<E.H> other = Robolectric.buildActivity(E.H.class, new Intent(app, E.H.class)).setup();
        E.H otherBefore = other.get();
        E.N themeScreen = Robolectric.buildActivity(E.N.class, new Intent(app, E.N.class)).setup().get();
        assertFalse(night(otherBefore));
        ViewGroup content = themeScreen.findViewById(android.R.id.content);
        ThemePreviewBinding preview = DataBindingUtil.getBinding(content.getChildAt(0));
        // The two night clips show their own pictures.
        assertEquals(R.drawable.ic_preview_dark_color, shadowOf(preview.tertiaryStyle.imageView.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_preview_dark_muted, shadowOf(preview.quaternaryStyle.imageView.getDrawable()).getCreatedFromResId());

        // The second clip, day with the muted colours: ThemeChangeEvent builds the open screen
        // again; the theme screen stays.
        preview.secondaryStyle.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        E.H otherMuted = other.get();
        assertNotSame(otherBefore, otherMuted);
        assertFalse(themeScreen.isDestroyed());

        // The fourth clip, night with the muted colours: the open screen comes back in the night
        // theme, and the theme screen turns its day/night switch instead.
        preview.quaternaryStyle.getRoot().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(otherMuted, other.get());
        assertTrue(night(other.get()));
        assertFalse(themeScreen.isDestroyed());
        ThemeSwitchPage switchPage = themeScreen.getBinding().find(ThemeSwitchPage.class);
        assertEquals(1f, switchPage.themeSwitch.getProgress(), 0.001f);

        // A new process: nothing in memory, the night mode back at its default.
        SettingsReader.getPrefs().mmkv.clearMemoryCache();
        MmkvPreferenceManager.instance.preferences.clear();
        AppUtils.processType = 0;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        E.L restarted = new E.L();
        restarted.attachBaseContext(app.getBaseContext());
        restarted.onCreate();

        assertTrue(SettingsReader.isLegacyEnabled());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(night(Robolectric.buildActivity(E.H.class, new Intent(app, E.H.class)).setup().get()));
    }
}
