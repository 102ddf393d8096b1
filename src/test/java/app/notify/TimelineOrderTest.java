package app.notify;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.recyclerview.widget.RecyclerView;

import app.chartdata.RecyclerScreen;
import app.chartdata.ScrollBarFragment;
import app.notification5.Rule;
import app.ui.BaseListItem;

import com.mirotra.componenttypes.E;

import notification.history.MoreNotificationsItem;
import notification.history.NotificationHistoryItem;
import notification.history.NotificationLabelItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The timeline's order and grouping: sections (still showing, dismissed by a rule, dismissed
 * elsewhere or replaced), newest first by dismiss time or, with the time bar open, by post time,
 * and a run of three or more rows of one app folded behind its "more" row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimelineOrderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    /** The list as a user reads it: section labels in brackets, row titles, "+n" for a fold. */
    static List<String> rows(RecyclerScreen screen) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            BaseListItem row = screen.adapter.getItem(i);
            if (row instanceof NotificationLabelItem) {
                rows.add("[" + ((NotificationLabelItem) row).label + "]");
            } else if (row instanceof NotificationHistoryItem) {
                rows.add(((NotificationHistoryItem) row).title);
            } else if (row instanceof MoreNotificationsItem) {
                rows.add("+" + ((MoreNotificationsItem) row).loadedCount);
            }
        }
        return rows;
    }

    static void remove(ListenerHarness harness, StatusBarNotification sbn, int reason) throws InterruptedException {
        harness.listener.onNotificationRemoved(sbn, harness.ranking, reason);
        ListenerHarness.settle(300);
    }

    @Test
    public void sectionsOrderAndFolding() throws Exception {
        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        ListenerHarness.onBattery();
        ListenerHarness.saveRule("No lunch talk", "lunch", ListenerHarness.action(Rule.Action.ACTION_CODE_DISMISS));
        ListenerHarness.settle(300);
        harness.connect();

        // Posted within one of the time bar's two-hour windows, so no time marker splits a run.
        long window = 2 * 3600000L;
        long offset = java.util.TimeZone.getDefault().getRawOffset();
        long now = ((System.currentTimeMillis() + offset) / window - 1) * window - offset + 8 * 60000;
        StatusBarNotification receipt = MainScreenTest.post(harness, "com.example.mail", 1, "Receipt", "Thanks for your order", now - 7 * 60000);
        StatusBarNotification newsletter = MainScreenTest.post(harness, "com.example.mail", 2, "Newsletter", "This week", now - 6 * 60000);
        StatusBarNotification lunch = MainScreenTest.post(harness, "com.example.chat", 3, "Carol", "Lunch today?", now - 5 * 60000);
        MainScreenTest.post(harness, "com.example.chat", 4, "A1", "one", now - 4 * 60000);
        MainScreenTest.post(harness, "com.example.chat", 5, "A2", "two", now - 3 * 60000);
        MainScreenTest.post(harness, "com.example.chat", 6, "A3", "three", now - 2 * 60000);
        MainScreenTest.post(harness, "com.example.mail", 7, "Invoice", "Your invoice is ready", now - 60000);
        // An app that keeps a chat in one notification (ExcludedPackages) posts it again under the
        // same key: the version it replaced goes into the history.
        MainScreenTest.post(harness, "com.tencent.mobileqq", 8, "Dan", "Hi", now - 40000);
        ListenerHarness.settle(500);
        MainScreenTest.post(harness, "com.tencent.mobileqq", 8, "Dan (2)", "Are you there?", now - 30000);
        ListenerHarness.settle(1500);
        // The rule cancelled "Carol"; the user swiped away the newsletter, then the receipt.
        remove(harness, lunch, NotificationListenerService.REASON_LISTENER_CANCEL);
        remove(harness, newsletter, NotificationListenerService.REASON_CANCEL);
        Thread.sleep(20);
        remove(harness, receipt, NotificationListenerService.REASON_CANCEL);
        ListenerHarness.settle(1500);

        ListenerHarness.paid();
        Context app = RuntimeEnvironment.getApplication();
        E.W activity = Robolectric.buildActivity(E.W.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ListenerHarness.settle(3000);
        RecyclerScreen screen = activity.getBinding().findFirst(RecyclerScreen.class).get();
        assertEquals(Arrays.asList("[On going]", "Dan (2)", "Invoice", "A3", "+2", "[Dismissed]", "Carol", "[History]", "Receipt", "Newsletter", "Dan"), rows(screen));

        // Sorted by post time (the time bar's sort menu), the history section turns round.
        activity.getBinding().findFirst(ScrollBarFragment.class).get().setOpen(true);
        ListenerHarness.settle(2000);
        assertEquals(Arrays.asList("[On going]", "Dan (2)", "Invoice", "A3", "+2", "[Dismissed]", "Carol", "[History]", "Dan", "Newsletter", "Receipt"), rows(screen));

        // A click on a section's label folds the section away.
        List<String> before = rows(screen);
        int label = before.indexOf("[History]");
        RecyclerView list = screen.recyclerView;
        list.scrollToPosition(screen.adapter.getItemCount() - 1);
        ListenerHarness.settle(300);
        int position = -1;
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.getItem(i) instanceof NotificationLabelItem && ((NotificationLabelItem) screen.adapter.getItem(i)).labelType == 2) {
                position = i;
            }
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ListenerHarness.settle(2000);
        assertEquals(before.subList(0, label + 1), rows(screen));
    }
}
