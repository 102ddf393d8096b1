package app.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.notification5.QuietHoursRule;
import app.pkg.PackageUser;
import app.prefs.MmkvPreferenceManager;
import app.startup.MainApplication;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.TimeUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The summary rule as its settings save it, other apps' notifications, and taps on the summary's intents. */
final class SummaryHarness {
    /** Saves the summary rule before the listener starts: it names these apps and shows the summary now. */
    static void saveRule(int type, String... packages) {
        saveRule(type, 0, packages);
    }

    /** The summary rule with its summary time this many minutes from now. */
    static void saveRule(int type, int minutesFromNow, String... packages) {
        QuietHoursRule rule = new QuietHoursRule();
        rule.timeOfDays = new int[]{TimeUtil.getMillisOfDay(System.currentTimeMillis() + minutesFromNow * 60_000L)};
        rule.appModel.type = type;
        List<PackageUser> apps = new ArrayList<>();
        for (String pkg : packages) {
            apps.add(new PackageUser(pkg, Process.myUserHandle()));
        }
        rule.appModel.apps = apps;
        MmkvPreferenceManager.instance.loadPreferences((MainApplication) RuntimeEnvironment.getApplication(), "JLTCD1016")
                .setString("MAMA99", JsonSerializer.serialize(rule));
    }

    static StatusBarNotification post(ListenerHarness harness, String pkg, int id, String title, String text) {
        return post(harness, pkg, id, title, text, false);
    }

    static StatusBarNotification post(ListenerHarness harness, String pkg, int id, String title, String text, boolean ongoing) {
        Notification n = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "mail")
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing)
                .build();
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10124, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(harness.listener).addActiveNotification(sbn);
        harness.listener.onNotificationPosted(sbn, harness.ranking);
        return sbn;
    }

    static Notification posted(int id) {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(nm).getNotification(id);
    }

    /** The notification once it is up: the summary follows a change of its notifications after 3 s. */
    static Notification awaitPosted(int id) throws InterruptedException {
        for (int i = 0; i < 60 && posted(id) == null; i++) {
            ListenerHarness.settle(250);
        }
        return posted(id);
    }

    static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Runs the service that a tap on this intent starts, as the platform does. */
    static <T extends Service> T tap(PendingIntent intent, Class<T> service) {
        Intent started = shadowOf(intent).getSavedIntent();
        return Robolectric.buildService(service, started).create().startCommand(0, 1).get();
    }

    /** Lets snoozes of this length run out. */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean snoozed(ListenerHarness harness, StatusBarNotification sbn) {
        return ((SnoozingListenerShadow) Shadow.extract(harness.listener)).isSnoozed(sbn.getKey());
    }
}
