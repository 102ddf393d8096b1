package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.DrawableCrossfade;
import app.chartdata.HomeScreen;
import app.chartdata.MainTabsPage;
import app.chartdata.RecyclerScreen;
import app.chartdata.SearchPresenter;
import app.chartdata.TimedPresenter;
import app.launcher.actions.MainActivity;
import app.events.SubjectRegistry;
import app.ui.BaseListItem;
import app.ui.binding.AppListBinding;
import app.ui.binding.ExpandedCardBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.MainDrawerBinding3;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import notification.history.NotificationHistoryItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens the main screen: the notifications of two apps recorded through E$V show
 * newest first, each tab opens its page in the sheet, the search extra opens the search, with the
 * app's notifications off the screen hands over to E$U as it resumes, and once left it has the
 * home-screen widgets redrawn. Resumed, it checks the order once per reload tick; idle, its list
 * stops its worker thread; a bottom navigation bar pads the ends of its lists.
 * Native graphics: the legacy Path.op does not finish on the sheet's cradle outline.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    static StatusBarNotification post(ListenerHarness harness, String app, int id, String title, String text, long postTime) {
        Notification n = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        StatusBarNotification sbn = new StatusBarNotification(app, app, id, null, 10123, 0, n, Process.myUserHandle(), null, postTime);
        shadowOf(harness.listener).addActiveNotification(sbn);
        harness.listener.onNotificationPosted(sbn, harness.ranking);
        return sbn;
    }

    /** The titles of the history rows, in the list's order. */
    static List<String> rowTitles(RecyclerScreen screen) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            BaseListItem row = screen.adapter.getItem(i);
            if (row instanceof NotificationHistoryItem) {
                titles.add(((NotificationHistoryItem) row).title);
            }
        }
        return titles;
    }

    static void shownTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void timelineTabsAndSearch() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        long now = System.currentTimeMillis();
        post(harness, "com.example.chat", 1, "Alice", "Lunch at noon?", now - 180000);
        post(harness, "com.example.mail", 2, "Invoice 42", "Your invoice is ready", now - 120000);
        post(harness, "com.example.chat", 3, "Bob", "On my way", now - 60000);
        ListenerHarness.settle(1500);

        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<E.W> launched = Robolectric.buildActivity(E.W.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        E.W activity = launched.get();
        ListenerHarness.settle(3000);
        // Paused and resumed twice, the screen still checks the order once for a reload tick
        // (as the drawer's message icon posts it).
        launched.pause().resume();
        launched.pause().resume();
        ListenerHarness.settle(1000);
        int orderChecks = ListenerHarness.server.orderChecks;
        SubjectRegistry.getDefault().subject.onNext(new HomeScreen.ReloadTick());
        for (int wait = 0; wait < 100 && ListenerHarness.server.orderChecks == orderChecks; wait++) {
            ListenerHarness.settle(50);
        }
        ListenerHarness.settle(1500);
        assertEquals(orderChecks + 1, ListenerHarness.server.orderChecks);
        // The rainbow presenter ticks while the screen shows.
        assertTrue(activity.getBinding().findFirst(TimedPresenter.class).get().pauseCount != 0);
        RecyclerScreen screen = activity.getBinding().findFirst(RecyclerScreen.class).get();
        assertEquals(Arrays.asList("Bob", "Invoice 42", "Alice"), rowTitles(screen));
        List<String> drawn = new ArrayList<>();
        shownTexts(screen.recyclerView, drawn);
        assertTrue(drawn.toString(), drawn.indexOf("Bob") < drawn.indexOf("Invoice 42") && drawn.indexOf("Invoice 42") < drawn.indexOf("Alice") && drawn.indexOf("Bob") >= 0);

        // Scrolled down and pulled, the timeline reloads from its top with the record posted
        // since, and its spinner stops.
        for (int id = 10; id < 30; id++) {
            post(harness, id % 2 == 0 ? "com.example.chat" : "com.example.mail", id, "Earlier " + id, "Older news", now - 600000 - id * 1000L);
        }
        ListenerHarness.settle(2500);
        screen.recyclerView.scrollToPosition(screen.adapter.getItemCount() - 1);
        ListenerHarness.settle(500);
        assertTrue(screen.layoutManager.findFirstVisibleItemPosition() > 0);
        post(harness, "com.example.mail", 4, "Carol", "Running late", now - 30000);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) ListenerHarness.findView(activity.getWindow().getDecorView(), v -> v instanceof SwipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        ListenerHarness.settle(4000);
        assertFalse(pull.isRefreshing());
        assertEquals(0, screen.layoutManager.findFirstVisibleItemPosition());
        assertEquals("Carol", rowTitles(screen).get(0));
        // Idle, the timeline's list leaves no worker thread running.
        Field executor = ExecutorScheduler.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ThreadPoolExecutor worker = (ThreadPoolExecutor) executor.get(screen.adapter.scheduler);
        for (int wait = 0; wait < 60 && worker.getPoolSize() > 0; wait++) {
            Thread.sleep(50);
        }
        assertEquals(0, worker.getPoolSize());

        // The action button crossfades any two icons, whatever their hash codes add up to.
        MainBinding main = (MainBinding) activity.getBinding().getBinding();
        Drawable from = new ColorDrawable(Color.RED) {
            @Override
            public int hashCode() {
                return 0x40F6FF6F;
            }
        };
        Drawable to = new ColorDrawable(Color.BLUE) {
            @Override
            public int hashCode() {
                return 0x40000000;
            }
        };
        DrawableCrossfade.crossfadeIcon(main.actionButton, from, to, 0.5f, null);
        assertTrue(main.actionButton.getDrawable() instanceof LayerDrawable);

        // Each tab opens the sheet over the timeline on its page.
        MainBinding binding = (MainBinding) activity.getBinding().getBinding();
        MainDrawerBinding3 nav = (MainDrawerBinding3) binding.navBinding;
        MainTabsPage tabs = activity.getBinding().findFirst(MainTabsPage.class).get();
        View[] tabViews = {nav.tabItemOne.rootLayout, nav.tabItemTwo.rootLayout, nav.tabItemThree.rootLayout};
        int[] pages = {R.id.menu_rules, R.id.menu_analytics, R.id.menu_settings};
        for (int i = 0; i < tabViews.length; i++) {
            assertTrue(tabViews[i].performClick());
            ListenerHarness.settle(1500);
            assertEquals(pages[i], tabs.currentPage);
            assertEquals(i, nav.pager.getCurrentItem());
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, tabs.bottomSheet.getState());
            assertEquals(binding.coordinator.getHeight(), binding.container.getHeight());
        }
        // A navigation bar at the bottom pads the end of the suggested rules and of analytics.
        View root = activity.getWindow().getDecorView();
        RecyclerView suggested = ((AppListBinding) DataBindingUtil.getBinding(ListenerHarness.findView(root, v -> DataBindingUtil.getBinding(v) instanceof AppListBinding))).recyclerView;
        RecyclerView analytics = (RecyclerView) ((ExpandedCardBinding) DataBindingUtil.getBinding(ListenerHarness.findView(root, v -> DataBindingUtil.getBinding(v) instanceof ExpandedCardBinding))).contentView;
        int suggestedEnd = suggested.getPaddingBottom();
        int analyticsEnd = analytics.getPaddingBottom();
        ViewCompat.dispatchApplyWindowInsets(binding.getRoot(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        ListenerHarness.settle(500);
        assertEquals(suggestedEnd + 48, suggested.getPaddingBottom());
        assertEquals(analyticsEnd + 48, analytics.getPaddingBottom());

        // Opened with the search extra, the main screen opens its search (800 ms later); the
        // launcher's screen keeps it closed.
        E.W searching = Robolectric.buildActivity(E.W.class, MainActivity.createIntent(app, true)).setup().get();
        ListenerHarness.settle(1500);
        assertFalse(activity.getBinding().findFirst(SearchPresenter.class).get().searching.get());
        SearchPresenter search = searching.getBinding().findFirst(SearchPresenter.class).get();
        assertTrue(search.searching.get());
        assertTrue(search.open.get());

        // Opened while the app's notifications are off, the main screen hands over to E$U as it
        // resumes.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        E.W off = Robolectric.buildActivity(E.W.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ListenerHarness.settle(1500);
        assertEquals(E.U.class.getName(), shadowOf(off).getNextStartedActivity().getComponent().getClassName());
        assertTrue(off.isFinishing());

        // Left for the home screen, the main screen has the app's widgets redrawn.
        ComponentName listWidget = new ComponentName(app, E.Q.class);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(11, listWidget);
        // The broadcast is read, not delivered (Robolectric would hand it to every widget provider,
        // the album widgets too, which don't draw here: README).
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider) {
                receiver.context.unregisterReceiver(receiver.broadcastReceiver);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        launched.pause().stop();
        ListenerHarness.settle(1000);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction()) && listWidget.equals(sent.getComponent())));

        for (Throwable t : harness.errors) {
            assertFalse(String.valueOf(t), t instanceof ClassCastException || t.getCause() instanceof ClassCastException || t instanceof IllegalArgumentException);
        }
    }
}
