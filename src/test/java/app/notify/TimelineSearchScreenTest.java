package app.notify;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;
import app.launcher.actions.MainActivity;
import app.ui.binding.DrawerSearchBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.TintedItemBinding;

import com.mirotra.componenttypes.E;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's search: a word typed in the search field and an app picked in its app picker
 * narrow the timeline, clearing them shows every row again, and a blank query changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineSearchScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The app picker's row that shows the package name. */
    static ViewGroup appRow(DrawerSearchBinding drawer, String pkg) {
        RecyclerView apps = (RecyclerView) ((ViewGroup) drawer.searchAppsStub.getRoot()).getChildAt(0);
        for (int i = 0; i < apps.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) apps.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView && pkg.contentEquals(((TextView) row.getChildAt(j)).getText())) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row for " + pkg);
    }

    @Test
    public void searchTextAndPickedAppFilterTheTimeline() throws Exception {
        install("com.example.chat", "Chat");
        install("com.example.mail", "Mail");
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        long now = System.currentTimeMillis();
        MainScreenTest.post(harness, "com.example.chat", 1, "Alice", "Lunch at noon?", now - 180000);
        MainScreenTest.post(harness, "com.example.mail", 2, "Invoice 42", "Your invoice is ready", now - 120000);
        MainScreenTest.post(harness, "com.example.chat", 3, "Bob", "On my way", now - 60000);
        ListenerHarness.settle(1500);
        ListenerHarness.paid();

        // Opened with the search extra, as the app's search shortcut opens it.
        Context app = RuntimeEnvironment.getApplication();
        E.W activity = Robolectric.buildActivity(E.W.class, MainActivity.createIntent(app, true)).setup().get();
        ListenerHarness.settle(3000);
        RecyclerScreen screen = activity.getBinding().findFirst(RecyclerScreen.class).get();
        SearchPresenter search = activity.getBinding().findFirst(SearchPresenter.class).get();
        NotificationFilterViewModel filter = activity.getBinding().findFirst(NotificationFilterViewModel.class).get();
        DrawerSearchBinding drawer = (DrawerSearchBinding) ((MainActivityBinding) activity.getBinding().getBinding()).drawerSearch;
        List<String> all = Arrays.asList("Bob", "Invoice 42", "Alice");
        assertTrue(search.searching.get());
        assertEquals(all, MainScreenTest.rowTitles(screen));

        drawer.inputField.setText("   ");
        ListenerHarness.settle(1500);
        assertEquals(all, MainScreenTest.rowTitles(screen));
        drawer.inputField.setText("LUNCH");
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Alice"), MainScreenTest.rowTitles(screen));
        // The field's clear button empties the query.
        drawer.leftButton.performClick();
        ListenerHarness.settle(1500);
        assertEquals("", String.valueOf(drawer.inputField.getText()));
        assertEquals(all, MainScreenTest.rowTitles(screen));

        // The apps chip opens the app picker; a tap on an app's row picks it.
        ((TintedItemBinding) drawer.chipApps).outterLayout.performClick();
        ListenerHarness.settle(1500);
        assertTrue(appRow(drawer, "com.example.chat").performClick());
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Bob", "Alice"), MainScreenTest.rowTitles(screen));
        // A word and a picked app: the rows that hold both.
        drawer.inputField.setText("lunch");
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Alice"), MainScreenTest.rowTitles(screen));

        // Query cleared and the app unpicked: every row again.
        drawer.leftButton.performClick();
        assertTrue(appRow(drawer, "com.example.chat").performClick());
        ListenerHarness.settle(1500);
        assertTrue(filter.selectedUids.isEmpty());
        assertEquals(all, MainScreenTest.rowTitles(screen));
    }
}
