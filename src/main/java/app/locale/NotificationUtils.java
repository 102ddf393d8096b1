/*
 * Reads display data from a posted StatusBarNotification, mostly from entries in the
 * notification's extras bundle. It also decides whether a notification is a messaging or
 * media-style one. getText falls back to inflating the contentView and taking the first non-blank
 * text found by ViewTextCollector. It then writes that text back into the extras, so later reads
 * find it directly. The media helpers chain together: isPlaying needs isMediaStyle and a session
 * token, and getAlbumArt builds a MediaController from that same token.
 */
package app.locale;

import app.startup.MainApplication;

import app.util.NullChecks;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.appcompat.widget.u_2;
import androidx.core.graphics.drawable.IconCompat;

import app.util2.PackageContexts;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.StringUtils;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

import app.view.App;

public final class NotificationUtils {
    /**
     * Returns null when the extras have no android.bigText entry, because Bundle.getCharSequence
     * gives null for a missing key.
     */
    public static final CharSequence getBigText(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);

        return statusBarNotification.getNotification().extras.getCharSequence("android.bigText");
    }

    /**
     * Returns null unless isSdkAtLeast(23) holds and the android.largeIcon extra is a Drawable,
     * Bitmap, IconCompat or Icon; any other type also yields null.
     */
    public static final Drawable getLargeIcon(final Context context, final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("sbn", statusBarNotification);
        if (BuildUtil.isSdkAtLeast(23)) {
            final Object ret = statusBarNotification.getNotification().extras.getParcelable("android.largeIcon");
            // A Drawable is returned as it is, and a Bitmap is wrapped using the caller's
            // resources.
            if (ret instanceof Drawable)
                return (Drawable) ret;
            else if (ret instanceof Bitmap)
                return new BitmapDrawable(context.getResources(), (Bitmap) ret);
            else if (ret instanceof IconCompat) {
                final IconCompat iconCompat = (IconCompat) ret;
                final String str = statusBarNotification.getPackageName();
                NullChecks.checkExpressionValue("sbn.packageName", str);
                // The icon is loaded with the posting package's context so that its resource
                // references resolve against that package. The caller's context is used when
                // PackageContexts gives null.
                final Context packageContext = PackageContexts.getPackageContext(context, str);
                return iconCompat.loadDrawable(packageContext != null ? packageContext : context);
            } else if (ret instanceof Icon) {
                final String str = statusBarNotification.getPackageName();
                NullChecks.checkExpressionValue("sbn.packageName", str);
                final Context packageContext = PackageContexts.getPackageContext(context, str);
                return ((Icon) ret).loadDrawable(packageContext != null ? packageContext : context);
            }
            return null;
        }
        return null;
    }

    /**
     * The null check on sbn happens inside getMediaSessionToken. Each call creates a new
     * MediaController, and the result is null when there is no token, no metadata, or no album-art
     * bitmap.
     */
    public static final Bitmap getAlbumArt(final Context context, final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("context", context);

        final MediaSession.Token token = getMediaSessionToken(statusBarNotification);
        if (token != null) {
            final MediaMetadata metadata = new MediaController(context, token).getMetadata();
            if (metadata != null)
                return metadata.getBitmap("android.media.metadata.ALBUM_ART");
        }
        return null;
    }

    /**
     * Returns the media session token the notification carries under android.mediaSession, or null
     * when it carries none.
     */
    public static final MediaSession.Token getMediaSessionToken(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);

        return statusBarNotification.getNotification().extras.getParcelable("android.mediaSession");
    }

    public static final CharSequence getSubText(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);

        return statusBarNotification.getNotification().extras.getCharSequence("android.subText");
    }

    /**
     * Prefers the android.text extra and rebuilds the content view only when that extra is empty
     * or blank.
     */
    public static final CharSequence getText(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);
        final CharSequence directText = statusBarNotification.getNotification().extras.getCharSequence("android.text");
        if (!StringUtils.isEmptyOrBlank(directText))
            return directText;
        else {
            // This method has no Context parameter, so the inflation below uses the application
            // instance.
            final MainApplication app = (MainApplication) App.instance;
            NullChecks.checkExpressionValue("`$`()", app);
            // Any exception while applying the RemoteViews or walking its views makes this return
            // null instead of propagating.
            try {
                final RemoteViews contentView = statusBarNotification.getNotification().contentView;

                final View view;
                {
                    if (contentView != null) {
                        // apply inflates the remote layout under a throwaway FrameLayout parent.
                        // When contentView is null, the collector receives a null view.
                        view = contentView.apply(app, new FrameLayout(app));
                    } else view = null;
                }
                // Walks the collected texts lazily and stops at the first one that
                // NotBlankPredicate accepts, or gives null when none pass.
                final String resolvedText = (String) SequencesKt.firstOrNull(SequencesKt.filter(SequencesKt.sequence(new ViewTextCollector(view, null)), NotBlankPredicate.INSTANCE));
                final boolean blank = StringUtils.isEmptyOrBlank(resolvedText);
                // blank ? null : resolvedText is non-null only for a non-blank result, so a blank
                // text returns null without touching the extras.
                if ((blank ? null : resolvedText) != null) {
                    Bundle bundle;

                    final Notification notification = statusBarNotification.getNotification();
                    // Sets filterbox.field.resolvedText to true and stores the text as
                    // android.text. A second call then returns it from the first check, without
                    // inflating again.
                    if (notification != null && (bundle = notification.extras) != null)
                        bundle.putBoolean("filterbox.field.resolvedText", true);

                    final Notification notification2 = statusBarNotification.getNotification();
                    if (notification2 != null && (bundle = notification2.extras) != null)
                        bundle.putCharSequence("android.text", resolvedText);
                    return resolvedText;
                }
                return null;
            } catch (Exception exception) {
                return null;
            }
        }
    }

    public static final CharSequence getTitle(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);
        return statusBarNotification.getNotification().extras.getCharSequence("android.title");
    }

    /**
     * Returns false when isSdkBelow(26) holds. Four hard-coded package names are judged only by
     * comparing u_2.e(notification) with one fixed string per package (one package, then two
     * sharing a string, then one), and the generic checks below are skipped for them. Any other
     * package counts as messaging if its template names MessagingStyle, or its extras hold
     * android.selfDisplayName or android.messagingStyleUser, or, from isSdkAtLeast(30), if
     * c_2.c(notification) is non-null.
     */
    public static final boolean isMessagingNotification(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);
        if (BuildUtil.isSdkBelow(26))
            return false;

        final Notification notification = statusBarNotification.getNotification();

        final String channelId = u_2.e(notification);

        if (NullChecks.areEqual(statusBarNotification.getPackageName(), "com.tencent.mm"))
            return NullChecks.areEqual(channelId, "message_channel_new_id");

        if (NullChecks.areEqual(statusBarNotification.getPackageName(), "com.tencent.mobileqq") || NullChecks.areEqual(statusBarNotification.getPackageName(), "com.tencent.tim"))
            return NullChecks.areEqual(channelId, "CHANNEL_ID_SHOW_BADGE");

        if (NullChecks.areEqual(statusBarNotification.getPackageName(), "com.soft.blued"))
            return NullChecks.areEqual(channelId, "blued.bSound.vibrate");

        final Bundle bundle = notification.extras;
        final String template = bundle.getString("android.template");
        // The extras hold the style's class name as the template, for example
        // android.app.Notification$MessagingStyle. The substring check is case-sensitive because
        // ignoreCase is false.
        if (template != null && StringsKt.contains(template, "MessagingStyle", false))
            return true;

        if (bundle.containsKey("android.selfDisplayName"))
            return true;

        if (bundle.containsKey("android.messagingStyleUser"))
            return true;

        if (BuildUtil.isSdkAtLeast(30))
            return androidx.biometric.c_2.c(notification) != null;

        return false;
    }

    /**
     * Gives true only for a media-style notification whose token yields a non-null PlaybackState
     * in state 3. Any missing piece leaves the result false.
     */
    public static boolean isPlaying(final Context context, final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("context", context);
        NullChecks.checkParameter("sbn", statusBarNotification);

        boolean isPlaying = false;
        if (isMediaStyle(statusBarNotification)) {
            final MediaSession.Token token = getMediaSessionToken(statusBarNotification);
            final PlaybackState playbackState;
            if (token != null &&
                    (playbackState = new MediaController(context, token).getPlaybackState()) != null
                    && playbackState.getState() == 3)
                isPlaying = true;

        }
        return isPlaying;
    }

    public static final boolean isMediaStyle(final StatusBarNotification statusBarNotification) {
        NullChecks.checkParameter("sbn", statusBarNotification);

        // The &= below evaluates its right side even when this version check is false, so the
        // template is always read. The result is true only when both conditions hold.
        boolean ret = BuildUtil.isSdkAtLeast(23);

        final String template = statusBarNotification.getNotification().extras.getString("android.template");
        // This is a case-sensitive substring test, so a template such as
        // android.app.Notification$MediaStyle matches.
        ret &= template != null && StringsKt.contains(template, "MediaStyle", false);
        return ret;
    }

    /* Callers' other names (app.notify2.NotificationTask's image cache). */
    public static boolean mediaStyle(StatusBarNotification sbn) {
        // Each alias only forwards its call, so the null checks and SDK checks come from the
        // method it wraps.
        return isMediaStyle(sbn);
    }

    public static CharSequence title(StatusBarNotification sbn) {
        return getTitle(sbn);
    }

    public static CharSequence text(StatusBarNotification sbn) {
        return getText(sbn);
    }

    public static Drawable largeIcon(Context context, StatusBarNotification sbn) {
        return getLargeIcon(context, sbn);
    }

    public static Bitmap albumArt(Context context, StatusBarNotification sbn) {
        return getAlbumArt(context, sbn);
    }

    public static boolean messageNotification(StatusBarNotification sbn) {
        return isMessagingNotification(sbn);
    }
}
