/*
 * Shows an undo notification after another app's notification is auto-dismissed. showUndoIfNeeded
 * checks the auto-dismiss setting, the mode and the source package, subscribes to UndoEvent posts
 * on its first passing call, then posts an event. The subscriber throttles events to the latest
 * one per second and calls showUndoNotification through ActionConsumer kind 0. That method builds
 * a custom-view notification whose tap and button both fire a service intent for the dismissed
 * notification.
 */
package app.notification4;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.binding.ThrowableConsumer;
import app.events.EventTracker;
import app.events.SubjectRegistry;
import app.notification.SettingsReader;
import notify.BaseNotifyService;
import app.notify2.AppInfoCache;
import app.notifications.ChannelSetupTask;
import app.notifications.ProcessRunner;
import app.pkg.PackageUser;
import app.codec.AppUtils;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.nq.R;

import java.util.stream.IntStream;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UndoNotifications {
    /**
     * Set by the first call that passes the checks, so the event subscription is created once;
     * nothing here resets it.
     */
    public static final AtomicBoolean shown = new AtomicBoolean(false);

    public static void showUndoIfNeeded(Context context, StatusBarNotification notification, int mode) {
        if (!SettingsReader.isAutoDismiss()) {
            return;
        }
        // Only mode 2 passes; other modes return without posting an event.
        if (IntStream.of(2).noneMatch(
                new EqualsIntPredicate(mode))) return;
        // The app's own notifications never get an undo notification.
        if (TextUtils.equals(notification.getPackageName(), context.getPackageName())) return;
        // getAndSet checks and sets in one atomic step, so concurrent first calls still subscribe
        // only once.
        if (!shown.getAndSet(true)) {
            ((com.uber.autodispose.ObservableSubscribeProxy) SubjectRegistry.getDefault()
                    .observe(UndoEvent.class)
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .throttleLatest(1L, TimeUnit.SECONDS)
                    .as(EventTracker.defaultSingle()))
                    .subscribe(
                            new ActionConsumer(context, 0),
                            new ThrowableConsumer(13));
        }
        // Posting after subscribing means even the first event already has a subscriber.
        SubjectRegistry.getDefault().register(new UndoEvent(notification, mode));
    }

    public static final void showUndoNotification(Context ctx, StatusBarNotification sbn) {
        // The title names the app that posted the dismissed notification, looked up by package and
        // the hash of its user handle.
        final String text = ctx.getString(R.string.notification_title_undo,
                AppInfoCache.getAppDisplayName(ctx, new PackageUser(sbn.getPackageName(), sbn.getUser().hashCode())));
        final Intent restore = BaseNotifyService.createActionIntent(ctx, null, sbn, true);
        // The request code is the hash of the notification key, so distinct keys normally get
        // distinct PendingIntents, while keys with equal hashes share one.
        final PendingIntent service = PendingIntent.getService(ctx,
                sbn.getKey().hashCode(), restore, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);

        RemoteViews view = new RemoteViews(ctx.getPackageName(), R.layout.remote_undo);
        view.setTextViewText(R.id.title, text);
        view.setOnClickPendingIntent(R.id.btn, service);

        // Channel setup is requested before the notification is built on the channel below.
        ProcessRunner.run(ctx,
                AppUtils.text(-6023405376862L),
                ProcessRunner.Mode.DEFAULT,
                new ChannelSetupTask(ctx, 2));

        // Build the undo notification.
        final String channelId = AppUtils.text(-6087829886302L);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(ctx, channelId);
        builder.setStyle(new androidx.core.app.NotificationCompat.DecoratedCustomViewStyle());
        // -1 is NotificationCompat.PRIORITY_LOW, which takes effect on devices without
        // notification channels.
        builder.setPriority(-1);
        builder.setSmallIcon(R.drawable.ic_undo_16);
        builder.setColor(androidx.core.content.ContextCompat.getColor(ctx, R.color.colorPrimary));
        builder.setLocalOnly(true);
        builder.setAutoCancel(true);
        // The timeout is the stored preference plus 600 ms; with the default of 5000 the
        // notification cancels itself after 5600 ms.
        builder.setTimeoutAfter(SettingsReader.getPrefs().getLong(AppUtils.text(-10696329794910L), 5000L) + 600L);
        builder.setContentTitle(text);
        builder.setCustomContentView(view);
        builder.setContentIntent(service);
        Notification check = builder.build();
        final NotificationManager nm = androidx.core.content.ContextCompat.getSystemService(ctx, NotificationManager.class);
        // This exception reaches ActionConsumer, which reports it instead of ending the
        // subscription.
        if (nm == null) {
            throw new IllegalStateException("NotificationManager is null!");
        }
        // The fixed id 4105 makes each new undo notification replace the previous one instead of
        // stacking.
        nm.notify(4105, check);
    }

    /**
     * The event type posted to SubjectRegistry and received by the throttled subscriber.
     */
    public static final class UndoEvent {
        public final StatusBarNotification notification;

        public UndoEvent(StatusBarNotification context, int value) {
            this.notification = context;
        }
    }
}
