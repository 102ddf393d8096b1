/*
 * Runs one job chosen by the intent's action string and then closes its own task, so the activity
 * shows no lasting screen. The notification branches run a stored Notification.Action through
 * DelayedActions and cancel the notification when its id is positive. The captcha branch hands off
 * to ActionHelper.copyCaptchaAndRestore, which copies a code to the clipboard, may forward it to
 * another package or a paste broadcast, and schedules the previous clip to be put back. Other
 * branches start the priority-notify foreground service or launch a package for a user decoded
 * from JSON. ActionHelper.createPriorityNotifyIntent builds an intent with the action and extras
 * that the priority branch reads.
 */
package app.launcher.actions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.clip.ClipSyncCache;
import app.clip.InstalledChecker;
import app.clip.PasteBroadcastChecker;
import app.events.DelayedActions;
import app.events.EventTracker;
import app.events.RxUtils;
import app.notification.SettingsReader;
import app.notify2.IceboxPermissions;
import app.notify2.PendingIntentTask;
import app.pkg.PackageUser;
import app.notify.PriorityNotifyService.PriorityIntentFactory;
import app.startup.MainApplication;
import app.strings.StringDecoder;
import app.util.DrawableHelper;
import app.view.App;
import app.view.BaseActivity;

import com.mirotra.base.util.AppLauncher;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.ClipboardUtil;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.base.util.shuttle.CrossProcess;
import com.mirotra.nq.R;

import java.util.concurrent.TimeUnit;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;
import io.reactivex.Maybe;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("Registered")
public class ActionHandlerActivity extends BaseActivity {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null action becomes the empty string so the switch cannot throw; an empty or unknown
        // action falls to default and only closes the task.
        switch ((String) DrawableHelper.orDefault(getIntent().getAction(), "")) {
            case "0x20200": {
                // -1 stands for a missing extra; the cancel below runs only for ids above zero, so
                // 0 or a missing id leaves the notification posted.
                int notificationId = getIntent().getIntExtra("0x101f4cd5", -1);
                Notification.Action action = (Notification.Action) getIntent().getParcelableExtra("0x101f4cd6");
                // The action's work goes to the computation scheduler, so the activity can close
                // at once; the direct branch passes 0 here, where copyCaptchaAndRestore passes 1.
                DelayedActions.runOnWithErrorHandler(new PendingIntentRunnable(action, 0), Schedulers.computation(), null);
                if (notificationId > 0) {
                    NotificationManagerCompat.from(this).cancel(null, notificationId);
                }
                // Closing the task keeps this screen out of recents, and the return stops control
                // from reaching the finish call after the switch.
                finishAndRemoveTask();
                return;
            }
            case "0x20202": {
                int notificationId = getIntent().getIntExtra("0x101f4cd5", -1);
                String captcha = getIntent().getStringExtra("0x101f4cd7");
                Notification.Action action = (Notification.Action) getIntent().getParcelableExtra("0x101f4cd6");
                // From Q on, the platform lets only the focused app use the clipboard, so a blank
                // view becomes the content and the copy is posted to run once that view is
                // attached.
                if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.Q)) {
                    View view = new View(this);
                    setContentView(view);
                    view.post(new ActionRunnable(this, captcha, notificationId, action));
                    return;
                }
                // Below Q the copy runs at once, and copyCaptchaAndRestore closes this activity
                // itself because it is passed as an Activity.
                ActionHelper.copyCaptchaAndRestore(this, captcha, notificationId, action);
                return;
            }
            case "0x20300": {
                PendingIntent priorityNotifyIntent = (PendingIntent) getIntent().getParcelableExtra("0x101f4cda");
                PackageUser appInfo = (PackageUser) JsonSerializer.deserializeOrNull(PackageUser.class,
                        getIntent().getStringExtra("0x101f4cdb"));
                // The pending intent goes to the permission check only when present; appInfo is
                // passed along whether or not it decoded.
                if (priorityNotifyIntent != null) {
                    IceboxPermissions.canUseIcebox(this, appInfo,
                            new PendingIntentTask(priorityNotifyIntent, this, null, appInfo, true));
                }
                // The boolean extra defaults to false and, when set, also starts the
                // priority-notify foreground service.
                if (getIntent().getBooleanExtra("0x101f4cd9", false)) {
                    ContextCompat.startForegroundService(this, PriorityIntentFactory.buildIntent(this, null, null));
                }
                finishAndRemoveTask();
                return;
            }
            case "0x20301": {
                // Same service start as the flag path in the previous branch, with no pending
                // intent involved.
                ContextCompat.startForegroundService(this, PriorityIntentFactory.buildIntent(this, null, null));
                finishAndRemoveTask();
                return;
            }
            case "0x20400": {
                PackageUser packageUser = (PackageUser) JsonSerializer.deserializeOrNull(PackageUser.class,
                        getIntent().getStringExtra("0x101f4cdb"));
                // When no package record was decoded, the launch is skipped but the task is still
                // closed.
                if (packageUser != null) {
                    AppLauncher.launch(this, packageUser.packageName, packageUser.user, null);
                }
                finishAndRemoveTask();
                return;
            }
            default:
                break;
        }
        finishAndRemoveTask();
    }

    public static final class ActionHelper {
        /**
         * Waits delayMs, then writes oldClip back as the primary clip through the application
         * context, because the calling activity has usually finished by then. Below Q it first
         * checks that the clipboard still holds captcha and returns if not, so text copied in the
         * meantime is kept; from Q on the check is skipped. A null oldClip makes the restore a
         * no-op.
         */
        public static void restoreClipboardLater(long delayMs, String captcha, ClipData oldClip) {
            RxUtils.subscribe((MaybeSubscribeProxy) Maybe.timer(delayMs, TimeUnit.MILLISECONDS).as(EventTracker.defaultSingle()),
                    o -> {
                        // Before Q the clipboard is only restored while it still holds the captcha
                        if (BuildUtil.isSdkBelow(Build.VERSION_CODES.Q)) {
                            if (!TextUtils.equals(captcha, ClipboardUtil.getClipboardText((MainApplication) App.instance))) {
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        if (oldClip != null) {
                            ContextCompat.getSystemService((MainApplication) App.instance, ClipboardManager.class).setPrimaryClip(oldClip);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
            );
        }

        /**
         * Copies captcha to the clipboard, then runs two optional hand-offs, each gated by a
         * preference that defaults to false: starting a share activity in another package when a
         * cached check says it is installed, and sending an auto-paste broadcast when
         * PasteBroadcastChecker allows it. It then schedules the old clip's restore, fires the
         * action, cancels the notification for positive ids, shows a toast, and finishes the
         * caller if it is an Activity. A null or empty captcha skips all of this and only closes
         * the activity.
         */
        public static void copyCaptchaAndRestore(Context context, String captcha, int notificationId, Notification.Action action) {
            if (TextUtils.isEmpty(captcha)) {
                if (context instanceof Activity) {
                    ((Activity) context).finishAndRemoveTask();
                }
                return;
            }
            ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
            // The previous clip must be read before the copy below replaces it; it may be null
            // when the clipboard was empty.
            ClipData oldClip = clipboard.getPrimaryClip();

            ClipboardUtil.setClipboardText(context, captcha);

            if (SettingsReader.getPrefs().getBoolean(StringDecoder.decode(-10734984500574L), false)) {
                CacheFunctionUtil.CachedFunction installedCache = ClipSyncCache.cache;
                if ((Boolean) ((CacheFunctionUtil.CachedFunctionImpl) installedCache)
                        .invoke(new InstalledChecker(context), new Object[]{"com.mirotra.clipsync"})) {
                    try {
                        if (!TextUtils.isEmpty(captcha)) {
                            Intent intent = new Intent(Intent.ACTION_SEND)
                                    .setClassName("com.mirotra.clipsync", "com.mirotra.clipsync.E$L")
                                    .putExtra(Intent.EXTRA_TEXT, captcha)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        CrashReporter.reportError(e);
                    }
                }
            }
            if (SettingsReader.getPrefs().getBoolean(StringDecoder.decode(-10812293911902L), false)
                    && PasteBroadcastChecker.isEnabled(context)) {
                try {
                    context.sendBroadcast(new Intent("broadcast_auto_paste"));
                } catch (Exception e) {
                    CrashReporter.reportError(e);
                }
            }

            // ts records the copy time for ClipDelayConsumer. The restore, with a 10000 ms delay,
            // is scheduled inside a call made through the content URI, so it runs wherever that
            // provider runs; if the call fails, ClipDelayConsumer gets the error along with
            // captcha and oldClip.
            long ts = System.currentTimeMillis();
            ((SingleSubscribeProxy) CrossProcess.on("content://com.mirotra.np.S").with(context)
                    .call(context1 -> {
                        restoreClipboardLater(10000L, captcha, oldClip);
                        return true;
                    })
                    .as(EventTracker.defaultSingle()))
                    .subscribe(Functions.emptyConsumer(), new ClipDelayConsumer(ts, captcha, oldClip));

            // Fires the notification's action asynchronously once the copy and its hand-offs are
            // done.
            DelayedActions.runAsync(new PendingIntentRunnable(action, 1));

            if (notificationId > 0) {
                NotificationManagerCompat.from(context).cancel(null, notificationId);
            }

            // With no previous clip nothing will be restored, so the toast variant without a
            // countdown is used.
            if (oldClip == null) {
                ToastUtils.showToast(context,
                        context.getString(R.string.toast_captcha_copied_no_restore, captcha));
            } else {
                // 10 seconds matches the 10000 ms restore delay scheduled above, so the toast
                // states the real wait.
                final int waitSecond = 10;
                ToastUtils.showToast(context,
                        context.getString(R.string.toast_captcha_copied, captcha,
                                String.valueOf(waitSecond)));
            }
            if (context instanceof Activity) {
                ((Activity) context).finishAndRemoveTask();
            }
        }

        /**
         * Builds the intent the priority branch reads: the record is serialized to JSON under the
         * key it is decoded from, and the pending intent and flag go in as plain extras.
         */
        public static Intent createPriorityNotifyIntent(Context context, PendingIntent priorityNotifyIntent, PackageUser appInfo, boolean priorityNotify) {
            return new Intent(context, com.mirotra.componenttypes.E.Y.class)
                    .setAction("0x20300")
                    .putExtra("0x101f4cdb", JsonSerializer.serialize(appInfo))
                    .putExtra("0x101f4cda", priorityNotifyIntent)
                    .putExtra("0x101f4cd9", priorityNotify);
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
