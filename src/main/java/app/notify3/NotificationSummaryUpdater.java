/*
 * Builds, refreshes or dismisses the summary notification from NotificationSummaryManager's state,
 * working through the running NotificationListener. With no summarized keys it stops E.X and
 * cancels the notification posted under the n_summary_medium id; when summarising is enabled it
 * only starts E.X as a foreground service. When disabled, it redraws the notification only near a
 * configured time of day or when it is already posted, first dropping summarized keys that are no
 * longer snoozed, then filling a custom RemoteViews layout from up to four infoList entries.
 */
package app.notify3;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import app.binding.DrawableCompatWrapper;
import app.drawable.DrawableBitmapUtils;
import app.notifications.ChannelSetupTask;
import app.notifications.ProcessRunner;
import app.notify.ApiCompat;
import app.notify.NotificationListener;
import app.notify2.AppInfoCache;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.TimeUtil;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.notification5.NotificationSnapshot;

public final class NotificationSummaryUpdater {
    /**
     * 1. if the summarized key set is empty, dismiss.
     * 2. if enabled, start notify service.
     * 3. if disabled and in quiet hour or the summary is already shown, update the summary notification.
     */
    public static void updateSummaryNotification() {
        NotificationListener service = NotificationListener.instance;
        // Nothing happens until the listener is running, since it supplies the context and the
        // snoozed notifications.
        if (service == null) return;

        if (NotificationSummaryManager.summarizedKeys.size() == 0) {
            // 1. if the summarized key set is empty, dismiss notification
            NotificationManagerCompat manager = NotificationManagerCompat.from(service);
            service.stopService(new Intent(service, E.X.class));
            // A null tag with this id matches the tag-less notify at the end of the method.
            manager.cancel(null, R.id.n_summary_medium);
            return;
        }

        if (NotificationSummaryManager.enabled) {
            // 2. enable foreground
            service.startForegroundService(new Intent(service, E.X.class));
        } else {
            int[] times = NotificationSummaryManager.config.timeOfDays;
            boolean inQuietHour = false;
            for (int t : times) {
                // Example: a configured value of 28,800,000 and a current getMillisOfDay of
                // 28,980,000 differ by 180,000 ms, under 5 × 60 × 1000 = 300,000, so it counts as
                // quiet hour.
                if (Math.abs(TimeUtil.getMillisOfDay(System.currentTimeMillis()) - t) < 5 * 60 * 1000) {
                    inQuietHour = true;
                    break;
                }
            }
            boolean hasSummaryNotification = false;
            {
                NotificationManager nm = androidx.core.content.ContextCompat.getSystemService(service, NotificationManager.class);
                StatusBarNotification[] notifications;
                {
                    // Looks for an already posted summary among the notifications
                    // DrawableCompatWrapper returns, matching on the summary id alone.
                    notifications = DrawableCompatWrapper.activeNotifications(nm);
                }
                for (StatusBarNotification n : notifications) {
                    if (n.getId() == R.id.n_summary_medium) {
                        hasSummaryNotification = true;
                        break;
                    }
                }
            }
            // When neither holds, nothing is posted or cancelled.
            if (inQuietHour | hasSummaryNotification) {
                // 3. if disabled and in quiet hour or already shown, update the summary notification.
                // Drop summarized keys whose notifications are no longer snoozed.
                NotificationListener listener = NotificationListener.instance;
                if (listener != null) {
                    // Summarized keys whose notifications are no longer snoozed are dropped; if
                    // the listener returns null, this pruning is skipped and the summary is drawn
                    // from the current keys.
                    StatusBarNotification[] snoozedNotifications = listener.getSnoozedNotifications();
                    if (snoozedNotifications != null) {
                        List<String> snoozedKeys = new ArrayList<>(snoozedNotifications.length);
                        for (StatusBarNotification notification : snoozedNotifications) {
                            snoozedKeys.add(notification.getKey());
                        }
                        HashSet<String> keys = NotificationSummaryManager.summarizedKeys;
                        ArrayList<String> staleKeys = new ArrayList<>();
                        for (String key : keys) {
                            if (!snoozedKeys.contains(key)) {
                                staleKeys.add(key);
                            }
                        }
                        keys.removeAll(staleKeys);
                        // Pruning can empty the set, in which case the summary is dismissed just
                        // as in step 1.
                        if (keys.isEmpty()) {
                            service.stopService(new Intent(service, E.X.class));
                            NotificationManagerCompat.from(service).cancel(null, R.id.n_summary_medium);
                            return;
                        }
                    }
                }
                // The count shown is the number of summarized keys, which need not equal
                // infoList's size.
                int size = NotificationSummaryManager.summarizedKeys.size();
                ArrayList<NotificationSnapshot> infoList = NotificationSummaryManager.infoList;
                RemoteViews contentView = new RemoteViews(service.getPackageName(), R.layout.remote_notification_summary);
                // Reads infoList.get(0) unconditionally, so infoList must hold at least one
                // snapshot here or get throws IndexOutOfBoundsException.
                contentView.setImageViewBitmap(R.id.first_icon, DrawableBitmapUtils.toBitmap(AppInfoCache.getAppIcon(service, infoList.get(0).appUID)));
                contentView.setTextViewText(R.id.first_title, infoList.get(0).title);
                contentView.setTextViewText(R.id.first_message, infoList.get(0).message);
                contentView.setTextViewText(R.id.second_text, service.getString(R.string.remote_count_summary, size));
                // Entries 1 to 3 fill icon slots img1 to img3 and slots without an entry are
                // hidden: with two entries only img1 shows, and with one entry second_container is
                // hidden as well.
                if (infoList.size() > 3) {
                    contentView.setImageViewBitmap(R.id.second_img3, DrawableBitmapUtils.toBitmap(AppInfoCache.getAppIcon(service, infoList.get(3).appUID)));
                } else {
                    contentView.setViewVisibility(R.id.second_img3, View.GONE);
                }

                if (infoList.size() > 2) {
                    contentView.setImageViewBitmap(R.id.second_img2, DrawableBitmapUtils.toBitmap(AppInfoCache.getAppIcon(service, infoList.get(2).appUID)));
                } else {
                    contentView.setViewVisibility(R.id.second_img2, View.GONE);
                }
                if (infoList.size() > 1) {
                    contentView.setImageViewBitmap(R.id.second_img1, DrawableBitmapUtils.toBitmap(AppInfoCache.getAppIcon(service, infoList.get(1).appUID)));
                } else {
                    contentView.setViewVisibility(R.id.second_img1, View.GONE);
                }

                if (infoList.size() <= 1) {
                    contentView.setViewVisibility(R.id.second_container, View.GONE);
                }

                ProcessRunner.run(service, a5.b_2.R(-5628268385630L),
                        ProcessRunner.Mode.DEFAULT,
                        new ChannelSetupTask(service, 1));

                String channelId = a5.b_2.R(-5679807993182L);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId);
                builder.setSmallIcon(R.drawable.ic_bookmarks_16);
                builder.setContentTitle(service.getString(R.string.notification_title_summary, size));
                builder.setContentText(service.getString(R.string.notification_text_summary));
                PendingIntent contentIntent = ApiCompat.getForegroundServicePendingIntent(
                        service,
                        new Intent(service, E.X.class),
                        PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
                builder.setContentIntent(contentIntent);
                // ongoing
                builder.setOngoing(true);
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder.setCustomContentView(contentView);
                // only alert once
                builder.setOnlyAlertOnce(true);
                // Local only, so it is not bridged to other devices such as wearables.
                builder.setLocalOnly(true);
                Notification notification = builder.build();

                // Posting under the same null tag and id replaces any summary shown before, and
                // setOnlyAlertOnce keeps such updates silent.
                NotificationManagerCompat.from(service)
                        .notify(null, R.id.n_summary_medium, notification);

                // E.X is stopped once the summary is posted, so the disabled path does not leave
                // it running.
                service.stopService(new Intent(service, E.X.class));
            }
        }

    }
}
