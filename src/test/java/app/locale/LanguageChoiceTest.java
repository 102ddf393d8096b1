package app.locale;

import android.app.Application;
import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;
import app.codec.AppUtils;
import app.notification.SettingsReader;
import app.prefs.MmkvPreferenceManager;
import app.tabs.MainScreenTabs;

import com.mirotra.base.util.LocaleUtils;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * The language row of the settings: from API 33 the language picked in its menu goes to the
 * platform's per-app locale, which the platform keeps and applies to the app's next start; the
 * open screen is built again at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageChoiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, new server.LocalApiServer().baseUrl());
    }

    @Test
    public void pickedLanguageIsKeptForTheNextStartAndTheScreenIsRebuilt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<E.W> screen = MainScreenTabs.launch();
        E.W before = screen.get();
        MainScreenTabs.show(R.id.menu_settings);
        RecyclerView list = MainScreenTabs.list(before, MainScreenTabs.component(before, ThemeFragment.class).presenter);

        // The menu lists English, Simplified Chinese and the system's language.
        MainScreenTabs.row(list, "Title lan").performClick();
        MainScreenTabs.pickFromPopup(1);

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
