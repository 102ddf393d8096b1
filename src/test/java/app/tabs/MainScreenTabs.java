package app.tabs;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.MainTabsPage;
import app.lifecycle.ManagedComponent;

import app.notify.ListenerHarness;

import com.mirotra.componenttypes.E;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the main screen E$W from the launcher and reaches the lists of its pager's pages (rules,
 * analytics, settings), which sit in the bottom sheet.
 */
public final class MainScreenTabs {
    private MainScreenTabs() {
    }

    public static ActivityController<E.W> launch() throws InterruptedException {
        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<E.W> controller = Robolectric.buildActivity(E.W.class, launch).setup();
        settle(1000);
        return controller;
    }

    /** Shows a page as the app's page event does (R.id.menu_analytics, R.id.menu_settings). */
    public static void show(int menuId) throws InterruptedException {
        MainTabsPage.postPageEvent(menuId);
        settle(1000);
        // The analytics list is attached to its view a second after the page binds.
        advance(1100);
    }

    public static <T extends ManagedComponent> T component(E.W activity, Class<T> type) {
        return activity.getBinding().findFirst(type).get();
    }

    /**
     * The RecyclerView showing the adapter, laid out tall enough for every row: the sheet's own
     * height is not what these tests check.
     */
    public static RecyclerView list(E.W activity, RecyclerView.Adapter<?> adapter) throws InterruptedException {
        RecyclerView list = find(activity.getWindow().getDecorView(), adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        settle(500);
        return list;
    }

    /** The row of the list that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains("'" + text + "'")) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The texts a view shows, each quoted. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('\'').append(((TextView) view).getText()).append("' ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static <V extends View> V child(View view, Class<V> type) {
        return type.cast(ListenerHarness.findView(view, type::isInstance));
    }

    /** Picks the item at the position in the popup menu the app showed last. */
    public static void pickFromPopup(int position) throws InterruptedException {
        settle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = child(popup.getContentView(), ListView.class);
        items.performItemClick(null, position, items.getItemIdAtPosition(position));
        settle(1500);
    }

    /** The titles of the popup menu the app showed last. */
    public static String popupItems() throws InterruptedException {
        settle(300);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = child(popup.getContentView(), ListView.class);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            titles.append('\'').append(((android.view.MenuItem) items.getAdapter().getItem(i)).getTitle()).append("' ");
        }
        popup.dismiss();
        return titles.toString();
    }

    /** Clicks the row that shows the text and returns the activity it started, or null. */
    public static Intent click(E.W activity, RecyclerView list, String text) throws InterruptedException {
        row(list, text).performClick();
        // The theme row opens its screen 240 ms after the click.
        advance(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView find(View view, RecyclerView.Adapter<?> adapter) {
        return (RecyclerView) ListenerHarness.findView(view, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() == adapter);
    }

    /**
     * Lets the app's background work and main-thread posts run for the time given, without moving
     * the clock: every frame of the main screen costs much under Robolectric's legacy graphics.
     */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, for what the app posts with a delay, then settles. */
    public static void advance(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(200);
    }
}
