package app.notifications;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import app.codec.AppUtils;
import app.notify.NotificationListener;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.shuttle.CrossProcess;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

/**
 * Brings a snoozed notification back at once, in the listener's process.
 */
public final class NotificationUnsnoozeHelper {

    public static Single<Object> unsnooze(Context context, StatusBarNotification sbn) {
        return load(context, sbn.getKey());
    }

    /**
     * Emits true once the notification with this key is shown again.
     */
    public static Single<Object> load(Context context, String key) {
        if (BuildUtil.isSdkBelow(26)) {
            return Single.error(new IllegalStateException("Current SDK " + BuildUtil.sdkInt
                    + " does not support snooze notification!"));
        }
        Context appContext = context.getApplicationContext();
        if (AppUtils.isSecondaryProcess()) {
            return Single.fromCallable(() -> new Unsnooze(key).invoke(appContext)).subscribeOn(Schedulers.computation());
        }
        return CrossProcess.on("content://com.mirotra.np.S").with(appContext).call(new Unsnooze(key));
    }

    /**
     * A snooze of one millisecond ends at once, and the system shows the notification again.
     */
    public static final class Unsnooze implements Function1<Context, Object> {
        public String key;

        public Unsnooze(String key) {
            this.key = key;
        }

        @Override
        public final Object invoke(Context context) {
            NotificationListener listener = NotificationListener.instance;
            if (listener == null) {
                throw new IllegalStateException("Service is not ready!");
            }
            listener.snoozeNotification(this.key, 1L);
            return Boolean.TRUE;
        }
    }
}
