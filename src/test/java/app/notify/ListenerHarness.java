package app.notify;

import android.app.Notification;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;

import app.billing2.BillingManager;
import app.notification.NotificationTracker;
import app.notification.RuleManager;
import app.notification5.NotificationRecord;
import app.notification5.Rule;
import app.notifications.ApiServiceFactory;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.componenttypes.E;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import retrofit2.adapter.rxjava2.HttpException;
import server.LocalApiServer;

import static org.robolectric.Shadows.shadowOf;

/** Drives the notification listener E$V as the platform does, and collects the errors the app reports. */
public final class ListenerHarness {
    final List<Throwable> errors = Collections.synchronizedList(new ArrayList<>());
    final NotificationListenerService.RankingMap ranking = new NotificationListenerService.RankingMap(new NotificationListenerService.Ranking[0]);
    E.V listener;

    /** The stand-in server that startServer started. */
    static LocalApiServer server;

    public static void startServer() throws Exception {
        server = new LocalApiServer();
        System.setProperty(ApiServiceFactory.BASE_URL_SETTING, server.baseUrl());
    }

    public void collectErrors() {
        RxJavaPlugins.setErrorHandler(errors::add);
        CrashReporter.listeners.add((Consumer<Throwable>) errors::add);
    }

    /**
     * The main screen stays open only with paid time left (else it hands on to the trial screen
     * E$O): the stand-in server sells an order of a day, and the app redeems its code as the
     * order entry does and holds the server's answer. Later order checks answer the same.
     */
    public static void paid() throws InterruptedException {
        LocalApiServer.sell("paid-order", System.currentTimeMillis(), 86_400_000L);
        BillingManager.instance.redeem("paid-order");
        for (int wait = 0; wait < 300 && !BillingManager.instance.canRetry(System.currentTimeMillis()); wait++) {
            Thread.sleep(50);
        }
    }

    /** Saves, as the rule editor does, a rule that acts on the notifications holding the word. */
    static Rule saveRule(String description, String word, Rule.Action action) {
        Rule rule = RuleManager.INSTANCE.createRule();
        rule.description = description;
        rule.textCondition.type = Rule.TextCondition.TYPE_KEYWORDS_CONTAIN_ANY;
        rule.textCondition.strArray = new String[]{word};
        rule.actions = new Rule.Action[]{action};
        RuleManager.INSTANCE.save(rule, true);
        return rule;
    }

    static Rule.Action action(int type) {
        Rule.Action action = new Rule.Action();
        action.type = type;
        return action;
    }

    /** The first view, the one given or one under it, that match takes; null if none does. */
    public static View findView(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findView(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The sticky battery broadcast every phone holds (on battery), which rule conditions read. */
    static void onBattery() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    public void connect() throws InterruptedException {
        listener = Robolectric.buildService(E.V.class).create().get();
        listener.onListenerConnected();
        settle(500);
    }

    public StatusBarNotification post(int id, String title, String text) {
        return post(id, builder(title, text).build());
    }

    static NotificationCompat.Builder builder(String title, String text) {
        return new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(text);
    }

    /** Posts the chat app's notification as the platform does. */
    public StatusBarNotification post(int id, Notification n) {
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", id, null, 10123, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn, ranking);
        return sbn;
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean active(String key) {
        return Arrays.stream(listener.getActiveNotifications()).anyMatch(n -> key.equals(n.getKey()));
    }

    /** The record as the main timeline (NotificationHistoryLoader) reads it. */
    static NotificationRecord timelineRecord(String key) {
        for (NotificationRecord r : NotificationTracker.INSTANCE.cache.load().blockingGet()) {
            if (key.equals(r.key)) {
                return r;
            }
        }
        return null;
    }

    /** The errors reported, but the stand-in server's refusal of the trial (403). */
    public List<Throwable> unexpectedErrors() {
        List<Throwable> left = new ArrayList<>(errors);
        left.removeIf(t -> t instanceof HttpException && ((HttpException) t).code() == 403);
        return left;
    }
}
