/*
 * Builds one notification action button for a captcha string. apply takes the captcha, picks a
 * label and wraps it with an activity PendingIntent that carries the stored action, the
 * notification id and the captcha as extras. The fields are fixed at construction, so one instance
 * can be mapped over several captcha strings, and each call returns a new
 * NotificationCompat.Action.
 */
package app.notification3;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import app.notify.NotificationListener;
import app.util.NullChecks;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.RandomUtil;
import com.mirotra.componenttypes.E;

import java.util.function.Function;
import java.util.function.Function;

public final class CaptchaActionFunction implements Function {
    public final CaptchaNotifier owner;
    public final NotificationListener context;
    public final int notificationId;
    /**
     * When true, the label is the plain copy string; when false, the captcha is formatted into the
     * label.
     */
    public final boolean captchaOnly;
    public final Notification.Action action;

    public CaptchaActionFunction(CaptchaNotifier captchaNotifier, NotificationListener context, int notificationId, boolean captchaOnly, Notification.Action action) {
        this.owner = captchaNotifier;
        this.context = context;
        this.notificationId = notificationId;
        this.captchaOnly = captchaOnly;
        this.action = action;
    }

    @Override // j$.util.function.Function
    public final Object apply(Object obj) {
        Context context = this.context;
        int notificationId = this.notificationId;
        boolean captchaOnly = this.captchaOnly;
        Notification.Action action = this.action;
        // The input must be a String; any other type throws ClassCastException here.
        String captcha = (String) obj;
        String title = captchaOnly ? context.getString(com.mirotra.nq.R.string.action_copy_captcha)
                : context.getString(com.mirotra.nq.R.string.action_copy_captcha_number, captcha);
        // A random offset from RandomUtil is added to a fixed base so that separate buttons are
        // unlikely to share a request code. PendingIntents with the same code and intent would
        // otherwise replace each other's extras under the update-current flag.
        int requestCode = RandomUtil.randomInRange(100, 1000) + 2131296927;
        NullChecks.checkNotNullParameter("context", context);
        Intent intent = new Intent(context, E.Y.class)
                .setAction("0x20202")
                .putExtra("0x101f4cd6", action)
                .putExtra("0x101f4cd5", notificationId)
                .putExtra("0x101f4cd7", captcha);
        NullChecks.checkNotNullExpressionValue("Intent(context, Y::class\u2026RA_CAPTCHA_CODE, captcha)", intent);
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, intent, PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE);
        // No icon is passed, so the button carries only its title and the PendingIntent.
        return new NotificationCompat.Action.Builder((androidx.core.graphics.drawable.IconCompat) null, title, activity).build();
    }

    @Override // j$.util.function.Function
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // j$.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
