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

import palette.ColorScheme;

import m2.o_2;

import kotlin.Unit;

import service.ServiceBase;

/**
 * Foreground service showing a high-priority copy of a notification under the fixed id
 * R.id.n_priority. Each later start replaces it.
 */
public class PriorityNotifyService extends ServiceBase {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Limited to this package, so only the app's own receivers get the broadcast.
        sendBroadcast(new Intent("0x438k").setPackage(getPackageName()));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent falls through to the missing-notification branch and stops the service.
        StatusBarNotification sbn = intent != null ? (StatusBarNotification) intent.getParcelableExtra("sbn") : null;
        String templateJson;
        Rule.HideTemplate hideTemplate;
        if (intent != null && (templateJson = intent.getStringExtra("hideTemplate")) != null) {
            hideTemplate = (Rule.HideTemplate) JsonSerializer.deserialize(Rule.HideTemplate.class, templateJson);
        } else {
            hideTemplate = null;
        }
        final boolean demoMode = intent != null && intent.getBooleanExtra("demoMode", false);
        // Demo mode wins over any passed notification and shows a fixed sample in the app's theme
        // colors.
        if (demoMode) {
            ColorScheme themeColors = (ColorScheme) NotificationFactory.themeColors.get();
            int colorSecondaryText = (s2_2.n0(this) ? themeColors.nightModeColor : themeColors.lightModeColor);
            Intent dismiss = new Intent(this, E.Y.class).setAction("0x20301");
            // In the demo both buttons and the tap use the dismiss intent, so any of them closes
            // it.
            PendingIntent dismissIntent = PendingIntent.getActivity(this, R.id.p_priority_dismiss, dismiss, PendingIntentFlags.DEFAULT);
            o_2.e_2 builder = new o_2.e_2(this, (String) NotificationFactory.channelId.n());
            builder.j(getText(R.string.notification_demo_title_priority_notify));
            builder.i(getText(R.string.notification_demo_text_priority_notify));
            builder.z = true;
            builder.A = true;
            builder.D = themeColors.color;
            if (BuildUtil.isAtLeast(23)) {
                builder.Q = IconCompat.d(getResources(), getPackageName(), R.drawable.ic_notifications_24).k(builder.a);
            }
            builder.y = true;
            builder.l(2, true);
            builder.B = "call";
            builder.l = 2;
            builder.g = dismissIntent;
            builder.b(new o_2.a_2.a_3(null, NotificationFactory.coloredText(this, R.string.btn_open, colorSecondaryText), dismissIntent).a());
            builder.b(new o_2.a_2.a_3(null, NotificationFactory.coloredText(this, R.string.btn_dismiss, colorSecondaryText), dismissIntent).a());
            Notification notification = builder.c();
            startForeground(R.id.n_priority, notification);
        } else if (sbn == null) {
            stopForeground(true);
            stopSelf();
        } else {
            // The first post uses theme colors and no source icon, so it appears at once. The task
            // below reposts under the same id with the source app's colors and icon.
            Notification notification = NotificationFactory.buildNotification(this, sbn, hideTemplate, true);
            startForeground(R.id.n_priority, notification);
            // Final copies for capture by the local task.
            final StatusBarNotification posted = sbn;
            final Rule.HideTemplate template = hideTemplate;
            // Rebuilds the notification with the app's own colors and icon.
            final class RebuildTask extends te.i_2 implements kotlin.jvm.functions.Function2 {
                RebuildTask(re.d_2<? super RebuildTask> completion) {
                    super(2, (re.d_2) completion);
                }

                @Override
                public final Object K(Object scope, Object completion) {
                    return ((RebuildTask) b(scope, (re.d_2) completion)).j(Unit.INSTANCE);
                }

                @Override
                public final re.d_2<l_2> b(Object value, re.d_2<?> completion) {
                    return (re.d_2<l_2>) (re.d_2) new RebuildTask((re.d_2) completion);
                }

                @Override
                public final Object j(Object result) {
                    s2_2.X0(result);
                    // Same id as the first post, so this replaces it rather than adding a second
                    // notification.
                    Notification rebuilt = NotificationFactory.buildNotification(PriorityNotifyService.this, posted, template, false);
                    PriorityNotifyService.this.startForeground(R.id.n_priority, rebuilt);
                    return Unit.INSTANCE;
                }
            }
            s2_2.r0(serviceScope, null, 0, new RebuildTask(null), 3);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static final class PriorityIntentFactory {
        public static Intent buildIntent(Context context, StatusBarNotification sbn, Rule.HideTemplate hideTemplate) {
            // The template travels as JSON and is read back with the same serializer in
            // onStartCommand.
            return new Intent(context, E.Z.class).putExtra("sbn", sbn).putExtra("hideTemplate", JsonSerializer.serialize(hideTemplate));
        }
    }
}
