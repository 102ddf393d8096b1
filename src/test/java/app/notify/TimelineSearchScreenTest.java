package app.notify;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.NotificationFilterViewModel;
import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;
import app.launcher.actions.MainActivity;
import app.notification5.Rule;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's search: a word typed in the search field, an app picked in its app picker and a
 * rule picked in its rule picker narrow the timeline, clearing them shows every row again, a
 * blank query keeps every row, and a changed query shows the timeline from its top.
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

    /** The picker's row (a child of its list) that shows the text. */
    static View pickerRow(View view, String text) {
        View row = ListenerHarness.findView(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void searchTextAndPickersFilterTheTimeline() throws Exception {
        install("com.example.chat", "Chat");
        install("com.example.mail", "Mail");
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        ListenerHarness.saveRule("Lunch talk", "lunch", ListenerHarness.action(Rule.Action.ACTION_CODE_DISMISS));
        ListenerHarness.settle(300);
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
        int searchingEnd = screen.recyclerView.getPaddingBottom();

        // Scrolled down, the timeline goes back to its top when the query changes.
        screen.recyclerView.scrollBy(0, 10000);
        ListenerHarness.settle(300);
        assertTrue(screen.recyclerView.canScrollVertically(-1));
        drawer.inputField.setText("   ");
        ListenerHarness.settle(1500);
        assertEquals(all, MainScreenTest.rowTitles(screen));
        assertFalse(screen.recyclerView.canScrollVertically(-1));
        drawer.inputField.setText("LUNCH");
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Alice"), MainScreenTest.rowTitles(screen));
        // With a word typed the search is fully open, and the timeline's end gets 88 dp more room.
        assertEquals(searchingEnd + 88 * app.getResources().getDisplayMetrics().density, screen.recyclerView.getPaddingBottom(), 1.0);
        // No row holds the word "null": a missing sub text is stored as none.
        drawer.inputField.setText("null");
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList(), MainScreenTest.rowTitles(screen));
        // The field's clear button empties the query.
        drawer.leftButton.performClick();
        ListenerHarness.settle(1500);
        assertEquals("", String.valueOf(drawer.inputField.getText()));
        assertEquals(all, MainScreenTest.rowTitles(screen));

        // The apps chip opens the app picker; a tap on an app's row picks it.
        ((TintedItemBinding) drawer.chipApps).outterLayout.performClick();
        ListenerHarness.settle(1500);
        assertTrue(pickerRow(drawer.searchAppsStub.getRoot(), "com.example.chat").performClick());
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Bob", "Alice"), MainScreenTest.rowTitles(screen));
        // A word and a picked app: the rows that hold both.
        drawer.inputField.setText("lunch");
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Alice"), MainScreenTest.rowTitles(screen));

        // Query cleared and the app unpicked: every row again.
        drawer.leftButton.performClick();
        assertTrue(pickerRow(drawer.searchAppsStub.getRoot(), "com.example.chat").performClick());
        ListenerHarness.settle(1500);
        assertTrue(filter.selectedUids.isEmpty());
        assertEquals(all, MainScreenTest.rowTitles(screen));

        // The filters chip opens the rule picker; its rule's row picks the rows that rule caught.
        ((TintedItemBinding) drawer.chipRules).outterLayout.performClick();
        ListenerHarness.settle(1500);
        assertTrue(pickerRow(drawer.searchRulesStub.getRoot(), "Lunch talk").performClick());
        ListenerHarness.settle(1500);
        assertEquals(Arrays.asList("Alice"), MainScreenTest.rowTitles(screen));
        assertTrue(pickerRow(drawer.searchRulesStub.getRoot(), "Lunch talk").performClick());
        ListenerHarness.settle(1500);
        assertEquals(all, MainScreenTest.rowTitles(screen));
    }
}
