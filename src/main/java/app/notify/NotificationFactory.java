/*
 * Builds the ongoing, high-priority "call" notification that mirrors another app's
 * StatusBarNotification. Text comes from NotificationTextBuilder, shaped by an optional
 * HideTemplate. Colors come either from the fixed theme scheme or from a scheme tinted from the
 * posting package's icon. The content, dismiss and full-screen PendingIntents each use their own
 * R.id request code, so the platform keeps them as separate intents. coloredText is shared with
 * PriorityNotifyService for its action labels.
 */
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

import palette.ColorScheme2;

import androidx.core.app.NotificationCompat;

public final class NotificationFactory {
    /**
     * Both suppliers are read through get(). PriorityNotifyService uses the same two fields, so
     * its demo notification shares these colors and this channel.
     */
    public static final CachedSupplier themeColors = new CachedSupplier((kotlin.jvm.functions.Function0) ThemeColorsSupplier.INSTANCE);
    public static final CachedSupplier channelId = new CachedSupplier((kotlin.jvm.functions.Function0) ChannelIdSupplier.INSTANCE);

    /**
     * In demo mode the fixed theme scheme is used and no small icon is looked up. Otherwise colors
     * are derived from the package's scaled icon, and the small icon is taken from the package's
     * own context.
     */
    public static final Notification buildNotification(Context context, StatusBarNotification notification, Rule.HideTemplate hideTemplate, boolean demoMode) {
        PackageUser target = new PackageUser(notification.getPackageName(), notification.getUser());
        ColorScheme2 themeCache;
        if (demoMode) {
            themeCache = (ColorScheme2) themeColors.get();
        } else {
            themeCache = ThemeCache.tintDrawable(context, ThemeCache.createScaledIcon(context, target).icon);
        }
        Notification notification2 = notification.getNotification();
        // Wraps the original contentIntent so that a tap goes through the priority action handler
        // for this package and user.
        Intent openIntent = ActionHandlerActivity.ActionHelper.createPriorityNotifyIntent(context, notification2.contentIntent, target, true);
        int flags = PendingIntentFlags.FLAG_UPDATE_CURRENT_IMMUTABLE;
        PendingIntent contentIntent = PendingIntent.getActivity(context, R.id.p_priority_open_content, openIntent, flags);
        Intent dismiss = new Intent(context, E.Y.class).setAction("0x20301");
        PendingIntent dismissIntent = PendingIntent.getActivity(context, R.id.p_priority_dismiss, dismiss, flags);
        // The full-screen activity receives the whole StatusBarNotification and the template as
        // JSON. CLEAR_TASK together with NEW_TASK starts it in a fresh task each time.
        Intent fullScreen = new Intent(context, E.K.class).putExtra("sbn", notification)
                .putExtra("hideTemplate", JsonSerializer.serialize(hideTemplate));
        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, R.id.p_priority_full_screen,
                fullScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        // Picks the action-label color from the scheme: primaryTextColor when s2_2.n0(context) is
        // true, otherwise mutedPrimaryTextColor.
        int colorSecondaryText = (s2_2.n0(context) ? themeCache.primaryTextColor : themeCache.mutedPrimaryTextColor);
        NotificationTextBuilder.TextPair textPair = NotificationTextBuilder.buildTexts(notification, hideTemplate);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) channelId.get());
        builder.setContentTitle(textPair.title);
        builder.setContentText(textPair.text);
        // Info text and subtext are copied only when no hide template applies. With a template
        // they are left out, so the extra fields cannot reveal hidden content.
        if (hideTemplate == null) {
            builder.setContentInfo(notification2.extras.getCharSequence("android.infoText"));
            builder.setSubText(notification2.extras.getCharSequence("android.subText"));
        }
        builder.setColorized(true);
        builder.setColor(themeCache.backgroundColor);
        builder.setLargeIcon(notification2.largeIcon);
        // Badge icon types only exist from API 26, so older versions fall back to BADGE_ICON_NONE.
        builder.setBadgeIconType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? notification2.getBadgeIconType() : Notification.BADGE_ICON_NONE);
        if (!demoMode && !BuildUtil.isBelow(Build.VERSION_CODES.M)) {
            String m = notification.getPackageName();
            Context packageContext = PackageContexts.getPackageContext(context, m);
            // If no context can be made for the package, the small icon stays unset.
            if (packageContext != null) {
                builder.setSmallIcon(IconCompat.createFromIcon(packageContext, android.support.v4.media.a_2.c(notification2)));
            }
        }
        builder.setLocalOnly(true);
        builder.setOngoing(true);
        builder.setCategory("call");
        builder.setPriority(2);
        builder.setContentIntent(contentIntent);
        builder.setFullScreenIntent(fullScreenIntent, true);
        // The "open" action reuses contentIntent, so tapping it behaves like tapping the
        // notification body.
        builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, coloredText(context, R.string.btn_open, colorSecondaryText), contentIntent).build());
        builder.addAction(new NotificationCompat.Action.Builder((IconCompat) null, coloredText(context, R.string.btn_dismiss, colorSecondaryText), dismissIntent).build());
        return builder.build();
    }

    /**
     * Applies one foreground color span over the whole resource text. For a 4-character label the
     * span covers 0 to 4.
     */
    public static final SpannableString coloredText(Context context, int textRes, int color) {
        SpannableString spannableString = new SpannableString(context.getText(textRes));
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        return spannableString;
    }
}
