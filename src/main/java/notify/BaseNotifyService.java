package notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import app.events.RxUtils;
import app.events.EventTracker;
import app.notification.RecentRuleStore;
import app.notification4.NotificationUtils;
import app.notification5.NotificationRecord;
import app.notifications.NotificationUnsnoozeHelper;
import app.notifications.TtsEngine;
import app.notify.RestoreCallback;
import app.notify3.NotificationSummarizer;
import app.notify3.NotificationSummaryManager;

import com.mirotra.base.util.JsonSerializer;
import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import com.uber.autodispose.SingleSubscribeProxy;

import service.ServiceBase;

/**
 * Runs the buttons of the app's own notifications in the listener's process: restore a dismissed
 * notification, stop reading aloud, clear the dismissed count, and the two buttons of the open
 * summary (app.notify3): collapse it, or clear it.
 */
public class BaseNotifyService extends ServiceBase {
    /**
     * Read by callers only to have this class loaded first.
     */
    public static int requestCode;
    public static final String ACTION_RESTORE = "0x930333B1";
    public static final String ACTION_CLEAR_DISMISSED = "0x930333B3";
    public static final String ACTION_STOP_TTS = "0x930333B7";
    public static final String ACTION_COLLAPSE = "0x930333B9";
    public static final String ACTION_CLEAR_SUMMARY = "0x930333B5";
    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_RECORD = "record";
    public static final String EXTRA_RESTORE_ALL = "restoreAll";

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_RESTORE.equals(action)) {
            String key = intent.getStringExtra(EXTRA_KEY);
            NotificationRecord record = (NotificationRecord) JsonSerializer.deserializeOrNull(NotificationRecord.class, intent.getStringExtra(EXTRA_RECORD));
            boolean restoreAll = intent.getBooleanExtra(EXTRA_RESTORE_ALL, false);
            if (key != null) {
                RxUtils.subscribe((SingleSubscribeProxy<Object>) NotificationUnsnoozeHelper.load(this, key).as(EventTracker.defaultSingle()),
                        new RestoreCallback(record, restoreAll, this));
            }
        } else if (ACTION_STOP_TTS.equals(action)) {
            TtsEngine.stop();
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.cancel(R.id.n_tts);
            }
        } else if (ACTION_CLEAR_DISMISSED.equals(action)) {
            RecentRuleStore.INSTANCE.reset(this);
            NotificationUtils.cancelSummary(this);
        } else if (ACTION_COLLAPSE.equals(action)) {
            NotificationSummaryManager.setEnabled(false);
        } else if (ACTION_CLEAR_SUMMARY.equals(action)) {
            NotificationSummarizer.clear();
        }
        super.onStartCommand(intent, flags, startId);
        return START_NOT_STICKY;
    }

    /**
     * The restore intent of a dismissed notification; restoreAll also opens the status bar after
     * the notification is back.
     */
    public static Intent createActionIntent(Context context, NotificationRecord record, StatusBarNotification sbn, boolean restoreAll) {
        return new Intent(context, E.F.class).setAction(ACTION_RESTORE)
                .putExtra(EXTRA_KEY, sbn.getKey())
                .putExtra(EXTRA_RECORD, JsonSerializer.serialize(record))
                .putExtra(EXTRA_RESTORE_ALL, restoreAll);
    }

    public static final class Companion {
        public static final int REQUEST_COLLAPSE = 1119490;
        public static final int REQUEST_CLEAR = 1119491;

        /**
         * The button intent of the open summary's notification: REQUEST_COLLAPSE closes the
         * summary (its notifications are hidden again), REQUEST_CLEAR dismisses them.
         */
        public static PendingIntent pendingIntent(Context context, int requestCode) {
            String action = requestCode == REQUEST_COLLAPSE ? ACTION_COLLAPSE : ACTION_CLEAR_SUMMARY;
            return PendingIntent.getService(context, requestCode, new Intent(context, E.F.class).setAction(action), PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
        }
    }
}
