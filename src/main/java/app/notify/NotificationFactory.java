package app.notify;

import a0.s2_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.graphics.drawable.IconCompat;

import com.mirotra.base.util.CachedSupplier;
import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.JsonSerializer;
import com.mirotra.componenttypes.E;
import com.mirotra.nq.R;

import app.launcher.actions.ActionHandlerActivity;

import app.notification5.Rule;

import app.notifications.NotificationTextBuilder;

import app.notify2.ThemeCache;

import app.pkg.PackageUser;

import app.util2.PackageContexts;

import palette.ColorScheme;

import m2.o_2;

/**
 * Builds the notification shown by PriorityNotifyService.
 */
public final class NotificationFactory {
    public static final CachedSupplier themeColors = new CachedSupplier((kotlin.jvm.functions.Function0) ThemeColorsSupplier.INSTANCE);
    public static final CachedSupplier channelId = new CachedSupplier((kotlin.jvm.functions.Function0) ChannelIdSupplier.INSTANCE);

    /**
     * In demo mode, theme colors are used and the source app's small icon is skipped. Otherwise
     * colors are derived from that app's scaled icon.
     */
    public static final Notification buildNotification(Context context, StatusBarNotification notification, Rule.HideTemplate hideTemplate, boolean demoMode) {
        PackageUser target = new PackageUser(notification.getPackageName(), notification.getUser());
        ColorScheme themeCache;
        if (demoMode) {
            themeCache = (ColorScheme) themeColors.get();
        } else {
            themeCache = ThemeCache.tintDrawable(context, ThemeCache.createScaledIcon(context, target).icon);
        }
        Notification notification2 = notification.getNotification();
        // Tapping goes through ActionHandlerActivity, wrapping the original contentIntent for that
        // package and user.
        Intent openIntent = ActionHandlerActivity.Companion.createIntent(context, notification2.contentIntent, target, true);
        int flags = PendingIntentFlags.DEFAULT;
        // Each PendingIntent has its own request code so they don't replace one another. The
        // dismiss code matches the demo notification's.
        PendingIntent contentIntent = PendingIntent.getActivity(context, R.id.p_priority_open_content, openIntent, flags);
        Intent dismiss = new Intent(context, E.Y.class).setAction("0x20301");
        PendingIntent dismissIntent = PendingIntent.getActivity(context, R.id.p_priority_dismiss, dismiss, flags);
        Intent fullScreen = new Intent(context, E.K.class).putExtra("sbn", notification)
                .putExtra("hideTemplate", JsonSerializer.serialize(hideTemplate));
        // Carries the notification and template so the full-screen activity can render the same
        // content.
        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, R.id.p_priority_full_screen,
                fullScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        int colorSecondaryText = (s2_2.n0(context) ? themeCache.nightModeColor : themeCache.lightModeColor);
        NotificationTextBuilder.TextPair textPair = NotificationTextBuilder.buildTexts(notification, hideTemplate);
        o_2.e_2 builder = new o_2.e_2(context, (String) channelId.n());
        builder.j(textPair.title);
        builder.i(textPair.text);
        // Info and sub text are copied only without a hide template, so a hidden notification
        // shows only the built texts.
        if (hideTemplate == null) {
            builder.j = o_2.e_2.f(notification2.extras.getCharSequence("android.infoText"));
            builder.q = o_2.e_2.f(notification2.extras.getCharSequence("android.subText"));
        }
        builder.z = true;
        builder.A = true;
        builder.D = themeCache.color;
        builder.m(notification2.largeIcon);
        // getBadgeIconType exists from API 26. Older versions get BADGE_ICON_NONE.
        builder.J = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? notification2.getBadgeIconType() : Notification.BADGE_ICON_NONE;
        if (!demoMode && !BuildUtil.isBelow(Build.VERSION_CODES.M)) {
            String m = notification.getPackageName();
            Context packageContext = PackageContexts.getPackageContext(context, m);
            // If the source package's context can't be obtained, no small icon is set here.
            if (packageContext != null) {
                builder.Q = IconCompat.b(android.support.v4.media.a_2.c(notification2), packageContext).k(builder.a);
            }
        }
        builder.y = true;
        builder.l(2, true);
        builder.B = "call";
        builder.l = 2;
        builder.g = contentIntent;
        builder.h = fullScreenIntent;
        builder.l(128, true);
        builder.b(new o_2.a_2.a_3(null, coloredText(context, R.string.btn_open, colorSecondaryText), contentIntent).a());
        builder.b(new o_2.a_2.a_3(null, coloredText(context, R.string.btn_dismiss, colorSecondaryText), dismissIntent).a());
        return builder.c();
    }

    /**
     * Colors the whole string; used for the action labels.
     */
    public static final SpannableString coloredText(Context context, int textRes, int color) {
        SpannableString spannableString = new SpannableString(context.getText(textRes));
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        return spannableString;
    }
}
