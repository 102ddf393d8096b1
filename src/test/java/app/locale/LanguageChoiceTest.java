package app.locale;

import android.app.Application;
import android.app.LocaleManager;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;

import app.binding.ActionConsumer;
import app.chartdata.ThemeFragment;
import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.prefs.MmkvPreferenceManager;

import com.mirotra.base.util.LocaleUtils;
import com.mirotra.componenttypes.E;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The language row of the settings (its listener, ActionConsumer kind 2 on ThemeFragment): from
 * API 33 the choice goes to the platform's per-app locale, which the platform keeps and applies
 * to the app's next start; the open screen is built again at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @Test
    public void chosenLanguageIsKeptForTheNextStartAndTheScreenIsRebuilt() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<E.H> screen = Robolectric.buildActivity(E.H.class, new Intent(app, E.H.class)).setup();
        E.H before = screen.get();

        new ActionConsumer(2, new ThemeFragment(before)).accept("zh-rcn");
        shadowOf(Looper.getMainLooper()).idle();

        LocaleList chinese = new LocaleList(LocaleUtils.getSimplifiedChinese());
        LocaleManager locales = app.getSystemService(LocaleManager.class);
        assertEquals(chinese, locales.getApplicationLocales());
        assertNotSame(before, screen.get());

        // A new process starts with the language the platform kept.
        SettingsReader.getPrefs().mmkv.clearMemoryCache();
        MmkvPreferenceManager.instance.preferences.clear();
        AppUtils.processType = 0;
        E.L restarted = new E.L();
        restarted.attachBaseContext(app.getBaseContext());
        assertEquals(chinese, restarted.getSystemService(LocaleManager.class).getApplicationLocales());
    }
}
