package app.notify;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.chartdata.RecyclerScreen;
import app.tabs.MainScreenTabs;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The records the analytics tests count, posted through the listener, and the main screen on that tab. */
final class AnalyticsRecords {
    private AnalyticsRecords() {
    }

    /** Four notifications of a mail app today, two of a chat app today and one yesterday. */
    static E.W openWithRecords(ListenerHarness harness) throws Exception {
        harness.connect();
        E.W activity = MainScreenTabs.launch().get();
        // The timeline behind the sheet is left out of the layout: these tests look at the tabs.
        RecyclerScreen timeline = MainScreenTabs.component(activity, RecyclerScreen.class);
        MainScreenTabs.list(activity, timeline.adapter).setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        for (int id = 1; id <= 4; id++) {
            post(harness, "com.example.mail", id, now);
        }
        post(harness, "com.example.chat", 5, now);
        post(harness, "com.example.chat", 6, now);
        post(harness, "com.example.chat", 7, now - DateUtils.DAY_IN_MILLIS);
        ListenerHarness.settle(1500);
        MainScreenTabs.show(R.id.menu_analytics);
        return activity;
    }

    private static void post(ListenerHarness harness, String pkg, int id, long when) {
        Notification n = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Message " + id)
                .setWhen(when)
                .build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10123, 0, n, Process.myUserHandle(), null, when);
        shadowOf(harness.listener).addActiveNotification(sbn);
        harness.listener.onNotificationPosted(sbn, harness.ranking);
    }

}
