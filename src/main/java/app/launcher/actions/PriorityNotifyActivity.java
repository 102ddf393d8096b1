/*
 * Wakes the device and shows a priority notification above the lock screen. onCreate sets the
 * screen-on and lock-screen behaviour, binds the layout with clock, icon, detail and exit screens,
 * then hands the launch intent to handleNotification; onNewIntent does the same for later intents.
 * The notification and an optional hide template go to every NotificationCallback component, and
 * without a notification the activity closes and removes its task.
 */
package app.launcher.actions;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.WindowManager;

import app.notification5.Rule;
import app.pref.DispatchConsumer;
import app.screens2.ClockScreen;
import app.screens2.ExitScreen;
import app.screens2.NotificationCallback;
import app.screens2.NotificationDetailScreen;
import app.screens2.NotificationIconScreen;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.nq.R;

/**
 * Shows a priority notification over the lock screen, turning the screen on.
 */
public class PriorityNotifyActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /** Hands the intent's notification to the screens, or closes the task if there is none. */
    public final void handleNotification(Intent intent) {
        // A null intent and a missing "sbn" extra both give null, and both lead to the task being
        // removed.
        final StatusBarNotification sbn = intent != null
                ? (StatusBarNotification) intent.getParcelableExtra("sbn") : null;
        if (sbn != null) {
            String templateJson = intent.getStringExtra("hideTemplate");
            // The template is optional: when the string extra is absent, the callbacks receive
            // null for it.
            final Rule.HideTemplate hideTemplate = templateJson != null
                    ? (Rule.HideTemplate) JsonSerializer.deserialize(Rule.HideTemplate.class, templateJson)
                    : null;
            binding.findAll(NotificationCallback.class).forEach(new DispatchConsumer(2, sbn, hideTemplate));
        } else {
            finishAndRemoveTask();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTurnScreenOn and setShowWhenLocked exist from API 27 (O_MR1). Older releases use the
        // matching window flags instead, and keep-screen-on is set on both paths.
        if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.O_MR1)) {
            setTurnScreenOn(true);
            setShowWhenLocked(true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        binding.bindLayout(R.layout.activity_priority_notify);
        binding.attachComponents(
                new ClockScreen(this),
                new NotificationIconScreen(this),
                new NotificationDetailScreen(this),
                new ExitScreen(this),
                null);
        // Runs after attachComponents so the NotificationCallback components exist when the
        // notification is dispatched.
        handleNotification(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotification(intent);
    }
}
