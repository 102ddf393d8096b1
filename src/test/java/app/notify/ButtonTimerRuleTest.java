package app.notify;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.codec.AppUtils;
import app.events.EventTracker;
import app.notification.RuleManager;
import app.notification5.Rule;

import com.mirotra.base.util.DateUtil;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A trigger rule presses the notification's button; a timed rule sets the alarm for its start. */
@RunWith(RobolectricTestRunner.class)
public class ButtonTimerRuleTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    @BeforeClass
    public static void startServer() throws Exception {
        ListenerHarness.startServer();
    }

    /** A chat message with an Archive and a Reply button, each sending its own broadcast. */
    private static StatusBarNotification postWithButtons(ListenerHarness harness, int id, String text) {
        Application app = RuntimeEnvironment.getApplication();
        Notification n = new NotificationCompat.Builder(app, "chat")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Alice")
                .setContentText(text)
                .addAction(0, "Archive", PendingIntent.getBroadcast(app, 1, new Intent("com.example.chat.ARCHIVE"), PendingIntent.FLAG_IMMUTABLE))
                .addAction(0, "Reply", PendingIntent.getBroadcast(app, 2, new Intent("com.example.chat.REPLY"), PendingIntent.FLAG_IMMUTABLE))
                .build();
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", id, null, 10123, 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(harness.listener).addActiveNotification(sbn);
        harness.listener.onNotificationPosted(sbn, harness.ranking);
        return sbn;
    }

    @Test
    public void triggerRulePressesItsButtonAndTimedRuleSetsItsAlarm() throws Exception {
        ListenerHarness.onBattery();
        Application app = RuntimeEnvironment.getApplication();
        Rule.Action trigger = new Rule.Action();
        trigger.type = Rule.Action.ACTION_CODE_TRIGGER_BUTTON;
        trigger.triggerButtonAction = new Rule.TriggerButtonAction();
        trigger.triggerButtonAction.actionNames = new String[]{"reply"};
        Rule triggerRule = ListenerHarness.saveRule("On lunch", "lunch", trigger);
        // Active from an hour ago to an hour from now, snoozing what it matches until its end.
        int now = DateUtil.millisOfDay(System.currentTimeMillis());
        Rule.Action later = new Rule.Action();
        later.type = Rule.Action.ACTION_CODE_LATER;
        later.laterTimeOfDays = new int[]{(int) ((now + HOUR) % DAY)};
        Rule timedRule = ListenerHarness.saveRule("On tomorrow", "tomorrow", later);
        timedRule.timeCondition.rangeStart = (int) ((now - HOUR + DAY) % DAY);
        timedRule.timeCondition.rangeEnd = (int) ((now + HOUR) % DAY);
        RuleManager.INSTANCE.save(timedRule, true);
        ListenerHarness.settle(300);

        // The ":Service" process starts and sets the alarm for the timed rule's next start, in 23 hours.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AtomicInteger alarms = new AtomicInteger();
        EventTracker.events.subscribe(event -> {
            if (((EventTracker.TrackedEvent) event).type == R.id.func_cycle_later) {
                alarms.incrementAndGet();
            }
        });
        ShadowApplication.setProcessName("com.mirotra.nq:Service");
        AppUtils.processType = 0;
        E.L service = new E.L();
        service.attachBaseContext(app.getBaseContext());
        service.onCreate();
        assertEquals(1, alarms.get());

        ListenerHarness harness = new ListenerHarness();
        harness.collectErrors();
        harness.connect();
        StatusBarNotification lunch = postWithButtons(harness, 9, "Lunch at noon?");
        StatusBarNotification tomorrow = harness.post(8, "Bob", "See you tomorrow");
        ListenerHarness.settle(1500);
        List<String> sent = shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
        assertTrue(sent.toString(), sent.contains("com.example.chat.REPLY"));
        assertFalse(sent.toString(), sent.contains("com.example.chat.ARCHIVE"));
        assertArrayEquals(new int[]{triggerRule.id}, ListenerHarness.timelineRecord(lunch.getKey()).filterRuleIds);
        assertArrayEquals(new int[]{timedRule.id}, ListenerHarness.timelineRecord(tomorrow.getKey()).filterRuleIds);

        clock.advanceTimeBy(23 * HOUR - 60000, TimeUnit.MILLISECONDS);
        ListenerHarness.settle(300);
        assertEquals(1, alarms.get());
        // At the rule's start the listener re-applies the rules and the next alarm is set.
        clock.advanceTimeBy(120000, TimeUnit.MILLISECONDS);
        ListenerHarness.settle(300);
        assertEquals(2, alarms.get());
        assertTrue("errors: " + harness.unexpectedErrors(), harness.unexpectedErrors().isEmpty());
    }
}
