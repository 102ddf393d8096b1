/*
 * Foreground service that shows the priority notification for a StatusBarNotification passed in
 * its start intent. A demo intent shows a fixed sample, and an intent with no notification stops
 * the service. For a real notification it starts in the foreground at once with the quick
 * demo-mode build from NotificationFactory. A coroutine then rebuilds the notification with the
 * package-derived colors and icon and reposts it under the same id. PriorityIntentFactory writes
 * the same extras that onStartCommand reads.
 */
package app.notify;

import a0.s2_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;

import androidx.core.graphics.drawable.IconCompat;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.JsonSerializer;

import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import app.notification5.Rule;

import palette.ColorScheme2;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;

import service.ServiceBase;

public class PriorityNotifyService extends ServiceBase {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The broadcast is limited to this app's package, so only its own receivers learn that the
        // service ended.
        sendBroadcast(new Intent("0x438k").setPackage(getPackageName()));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent (for example after the system restarts the service) leaves both the
        // notification and the template null, which leads to the stop branch.
        StatusBarNotification sbn = intent != null ? (StatusBarNotification) intent.getParcelableExtra("sbn") : null;
        String templateJson;
        Rule.HideTemplate hideTemplate;
        if (intent != null && (templateJson = intent.getStringExtra("hideTemplate")) != null) {
            // The template is decoded from the JSON string written by JsonSerializer.serialize in
            // PriorityIntentFactory or NotificationFactory.
            hideTemplate = (Rule.HideTemplate) JsonSerializer.deserialize(Rule.HideTemplate.class, templateJson);
        } else {
            hideTemplate = null;
        }
        final boolean demoMode = intent != null && intent.getBooleanExtra("demoMode", false);
        // In demo mode the content intent and both action buttons all fire dismissIntent, so any
        // tap only dismisses.
        if (demoMode) {
            ColorScheme2 themeColors = (ColorScheme2) NotificationFactory.themeColors.get();
            int colorSecondaryText = (s2_2.n0(this) ? themeColors.primaryTextColor : themeColors.mutedPrimaryTextColor);
            Intent dismiss = new Intent(this, E.Y.class).setAction("0x20301");
            PendingIntent dismissIntent = PendingIntent.getActivity(this, R.id.p_priority_dismiss, dismiss, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) NotificationFactory.channelId.get());
            builder.setContentTitle(getText(R.string.notification_demo_title_priority_notify));
            builder.setContentText(getText(R.string.notification_demo_text_priority_notify));
            builder.setColorized(true);
            builder.setColor(themeColors.backgroundColor);
            // The small icon is set only from API 23. On older versions it is left unset.
            if (BuildUtil.isAtLeast(23)) {
                builder.setSmallIcon(IconCompat.createWithResource(getResources(), getPackageName(), R.drawable.ic_notifications_24));
            }
            builder.setLocalOnly(true);
            builder.setOngoing(true);
            builder.setCategory("call");
            builder.setPriority(2);
            builder.setContentIntent(dismissIntent);
            builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, NotificationFactory.coloredText(this, R.string.btn_open, colorSecondaryText), dismissIntent).build());
            builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, NotificationFactory.coloredText(this, R.string.btn_dismiss, colorSecondaryText), dismissIntent).build());
            Notification notification = builder.build();
            startForeground(R.id.n_priority, notification);
        } else if (sbn == null) {
            stopForeground(true);
            stopSelf();
        } else {
            // The first build passes true so that no icon or package lookup is needed before
            // startForeground is called. The coroutine below then replaces the notification under
            // the same id.
            Notification notification = NotificationFactory.buildNotification(this, sbn, hideTemplate, true);
            startForeground(R.id.n_priority, notification);
            final StatusBarNotification posted = sbn;
            final Rule.HideTemplate template = hideTemplate;
            // Rebuilds the notification with the app's own colors and icon.
            final class RebuildTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
                RebuildTask(kotlin.coroutines.Continuation completion) {
                    super(2, (kotlin.coroutines.Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    // invoke creates a fresh task bound to the continuation and runs its body,
                    // which is how each launch gets its own instance.
                    return ((RebuildTask) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
                    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RebuildTask(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    s2_2.X0(result);
                    // This build passes false, so colors and the small icon come from the posting
                    // package and its notification.
                    Notification rebuilt = NotificationFactory.buildNotification(PriorityNotifyService.this, posted, template, false);
                    PriorityNotifyService.this.startForeground(R.id.n_priority, rebuilt);
                    return Unit.INSTANCE;
                }
            }
            s2_2.r0(coroutineScope, null, 0, new RebuildTask(null), 3);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static final class PriorityIntentFactory {
        /**
         * The demoMode extra is not set here, so a service started from this intent takes the
         * real-notification branch whenever the notification is non-null.
         */
        public static Intent buildIntent(Context context, StatusBarNotification sbn, Rule.HideTemplate hideTemplate) {
            return new Intent(context, E.Z.class).putExtra("sbn", sbn).putExtra("hideTemplate", JsonSerializer.serialize(hideTemplate));
        }
    }
}
