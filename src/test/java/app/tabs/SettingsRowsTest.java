package app.tabs;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.ThemeFragment;
import app.notify.ListenerHarness;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static app.tabs.MainScreenTabs.click;
import static app.tabs.MainScreenTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        ListenerHarness harness = new ListenerHarness();
        harness.connect();
        harness.post(1, "Parcel delivered", "At the front door");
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
        // The export row shares the spam filter's data as a file: each recorded notification's
        // text as the classifier reads it and its score (-1: the filter is off), one a line.
        Intent export = click(activity, list, "Title export ml tsv");
        for (long end = System.currentTimeMillis() + 5000; export == null && System.currentTimeMillis() < end; ) {
            MainScreenTabs.settle(100);
            export = shadowOf(activity).getNextStartedActivity();
        }
        Uri shared = ((Intent) export.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File tsv = new File(new File(activity.getCacheDir(), "share_file"), shared.getLastPathSegment());
        assertEquals("ml.tsv", tsv.getName());
        String lines = new String(Files.readAllBytes(tsv.toPath()), StandardCharsets.UTF_8);
        assertTrue(lines, lines.matches("\u3010[^\n]*\u3011Parcel delivered At the front door\t-1\\.0\n"));

        // The theme row names the theme (it is built as the screen resumes).
        assertTrue(texts(list), texts(list).contains("'Theme extra follow system: Theme light color' 'Title theme'"));
    }
}
