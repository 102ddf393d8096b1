/*
 * Foreground service for the high-level notification summary. On each start it launches a
 * high-mode ProcessRunner task, posts an ongoing, colorized, silent notification with collapse and
 * clear actions, and cancels the medium summary. It then enables the summary manager.
 */
package app.notify;

import notify.BaseNotifyService;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.IBinder;

import com.mirotra.nq.R;

import app.notifications.ProcessRunner;

import app.notify2.ContextTask;

import app.codec.AppUtils;

import app.notify3.NotificationSummaryManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class SummaryNotifyService extends Service {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The task name and channel id are strings decoded at runtime by AppUtils.decodeString.
        ProcessRunner.run(this, AppUtils.decodeString(-5752822437214L), ProcessRunner.Mode.HIGH, new ContextTask(this, 4));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, AppUtils.decodeString(-5804362044766L));
        builder.setSmallIcon(R.drawable.ic_bookmarks_16);
        builder.setContentTitle(getString(R.string.notification_title_summary_high));
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setLocalOnly(true);
        // A null sound, together with onlyAlertOnce, keeps repeated starts from making noise each
        // time the notification is reposted.
        builder.setSound(null);
        builder.setColorized(true);
        builder.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.blue_500));
        builder.setAutoCancel(false);
        // The collapse and clear actions use the request codes 1119490 and 1119491 to keep their
        // PendingIntents apart.
        builder.addAction(0, getString(R.string.notification_action_collapse), BaseNotifyService.Companion.pendingIntent(this, 1119490));
        builder.addAction(0, getString(R.string.notification_action_clear), BaseNotifyService.Companion.pendingIntent(this, 1119491));
        Notification notification = builder.build();

        // The high notification goes up first, and the medium one is cancelled after it, so only
        // one summary level stays visible.
        startForeground(R.id.n_summary_high, notification);
        NotificationManagerCompat.from(this).cancel(null, R.id.n_summary_medium);
        // Started by a tap on the summary (its content intent): the summary opens.
        NotificationSummaryManager.setEnabled(true);
        return super.onStartCommand(intent, flags, startId);
    }
}
