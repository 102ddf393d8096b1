package app.tabs;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static app.tabs.MainScreenTabs.click;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The settings tab's rows open what their code names. Chinese locale, outside a Play install: the
 * privacy row is shown and the changelog is the Chinese page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingsRowsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(app.notifications.ApiServiceFactory.BASE_URL_SETTING, new server.LocalApiServer().baseUrl());
    }

    @Test
    public void settingsRowsOpenWhatTheyName() throws Exception {
        ActivityController<E.W> controller = MainScreenTabs.launch();
        E.W activity = controller.get();
        MainScreenTabs.show(R.id.menu_settings);
        ThemeFragment settings = MainScreenTabs.component(activity, ThemeFragment.class);
        RecyclerView list = MainScreenTabs.list(activity, settings.presenter);

        // The server knows no newer version, so the update row stays hidden.
        assertFalse(texts(list), texts(list).contains("'Title update'"));
        assertEquals(E.N.class.getName(), click(activity, list, "Title theme").getComponent().getClassName());
        assertEquals(E.T.class.getName(), click(activity, list, "Title ignore apps").getComponent().getClassName());
        assertEquals(E.H.class.getName(), click(activity, list, "Zh privacy").getComponent().getClassName());
        assertEquals("https://docs.example/%E6%9B%B4%E6%96%B0%E8%AE%B0%E5%BD%95?version_name=3.0.0&version_code=102727491",
                click(activity, list, "Title version").getDataString());
        assertEquals("https://docs.example/licenses", click(activity, list, "Title open source").getDataString());
        assertEquals(activity.getString(R.string.link_faq), click(activity, list, "Title faq").getDataString());
        Intent mail = click(activity, list, "Title feedback");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The theme row names the theme (it is built as the screen resumes).
        assertTrue(texts(list), texts(list).contains("'Theme extra follow system: Theme light color' 'Title theme'"));
    }
}
