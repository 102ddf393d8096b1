/*
 * Bindable model for a media notification card, built from a StatusBarNotification. The
 * constructor fills title, text, icon and a color scheme. When the notification carries a media
 * session token, it connects a MediaController and reads the current metadata and playback state.
 * It then registers MediaCallback for live updates and SeekCallback so that changes to progress
 * seek the player. Position, duration and progress are kept together: progress is positionMs
 * divided by durationMs, and both callbacks write back into these fields.
 */
package app.notification2;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.databinding.ObservableFloat;

import com.mirotra.nq.R;

import app.events.DelayedActions;
import app.events.EventTracker;
import app.lifecycle.BindableBase;
import app.lifecycle.ComponentHost;
import app.locale.NotificationUtils;
import app.notify2.AppInfoCache;
import app.notify2.ThemeCache;
import app.pkg.PackageUser;
import app.util.common.CommonUtils;
import app.flow.ActionDispatcher;
import app.flow.ErrorConsumer;
import palette.ColorScheme2;

import colors.ColorUtils;
import com.uber.autodispose.MaybeSubscribeProxy;
import helper.DrawableHelper;
import io.reactivex.internal.operators.observable.ObservableFilter;

public final class MediaNotificationItem extends BindableBase {
    public String durationText;

    /**
     * True only when a session was connected and the duration is positive and longer than the
     * current position.
     */
    public boolean hasProgress = false;
    /**
     * Fraction of the track played; it is written by this class and MediaCallback and observed by
     * SeekCallback, so outside changes turn into seeks.
     */
    public final ObservableFloat progress = new ObservableFloat();

    /**
     * Milliseconds, as read from the metadata duration and the playback-state position.
     */
    public long durationMs = 0;
    public long positionMs = 0;
    public String positionText;
    public Notification.Action[] actions;
    /**
     * Kind 0 makes long presses share this item's icon.
     */
    public LongClickHandler longClickListener = new LongClickHandler(0, this);
    public Drawable icon;
    public ColorScheme2 colors;
    public int tintColor;
    public int dimmedTint;
    public CharSequence title;
    public CharSequence text;
    public boolean hasLargeIcon;
    public ComponentHost service;
    public int playbackState = 0;
    public final PackageUser notificationInfo;

    public MediaNotificationItem(ComponentHost service,
                                 final StatusBarNotification sbn) {
        super();
        this.service = service;
        notificationInfo = new PackageUser(sbn);

        //设置标题
        title = NotificationUtils.getTitle(sbn);

        //设置内容
        text = (CharSequence) DrawableHelper.either(
                NotificationUtils.getText(sbn),
                NotificationUtils.getSubText(sbn));

        actions = sbn.getNotification().actions;

        // 从 Metadata 还是 appicon 取 icon
        final Bitmap albumArt = NotificationUtils.getAlbumArt(service.context(), sbn);
        // Icon source falls back in order: album art, then the notification's large icon, then the
        // app icon.
        if (albumArt != null) {
            icon = new BitmapDrawable(service.context().getResources(), albumArt);
        } else {
            icon = NotificationUtils.getLargeIcon(service.context(), sbn);
        }
        // With only the app icon, the text and tint colors are plain white or black, chosen by
        // whether the derived background is dark, and hasLargeIcon is false.
        if (icon == null) {
            icon = AppInfoCache.getAppIcon(
                    service.context(),
                    new PackageUser(sbn.getPackageName(), sbn.getUser())
            );
            ColorScheme2 origin = ThemeCache.tintDrawable(service.context(), icon);
            this.colors = new ColorScheme2(
                    origin.background,
                    androidx.core.content.ContextCompat.getColor(
                            service.context(),
                            origin.isDark ?
                                    R.color.white :
                                    R.color.black),
                    androidx.core.content.ContextCompat.getColor(
                            service.context(),
                            origin.isDark ?
                                    R.color.white_primary_text :
                                    R.color.black_primary_text),
                    androidx.core.content.ContextCompat.getColor(
                            service.context(),
                            origin.isDark ?
                                    R.color.white_secondary_text :
                                    R.color.black_secondary_text));
            this.tintColor = androidx.core.content.ContextCompat.getColor(
                    service.context(),
                    origin.isDark ?
                            R.color.white :
                            R.color.black);
            hasLargeIcon = false;
        } else {
            colors = ThemeCache.tintDrawable(service.context(), icon);
            this.tintColor = ColorUtils.tintFor(
                    service.context(),
                    colors.background,
                    colors.foreground,
                    colors.primaryText);
            hasLargeIcon = true;
        }
        // The dimmed tint is tintColor passed through ColorUtils.dim with factor 0.64.
        this.dimmedTint = ColorUtils.dim(0.64F, tintColor);

        // 控制状态
        MediaSession.Token token = NotificationUtils.getMediaSessionToken(sbn);
        if (token != null) {
            final MediaController controller =
                    mediaController = new MediaController(
                            service.context(), token);

            MediaMetadata metadata = controller.getMetadata();
            PlaybackState playState = controller.getPlaybackState();
            // Without both metadata and a state, no callbacks are registered, so the card stays
            // static and hasProgress stays false.
            if (metadata == null || playState == null) {
                notifyChange();
                return;
            }
            // updateMetadata runs before positionMs is set, so its progress value uses position 0
            // and is recomputed just below.
            updateMetadata(metadata, true);

            playbackState = playState.getState();
            positionText = CommonUtils.formatDuration(positionMs = playState.getPosition());
            // For duration 200000 and position 50000 this sets progress to 0.25; a zero duration
            // makes this float division yield NaN or infinity rather than throw.
            progress.set((float) positionMs / durationMs);
            notifyPropertyChanged(65);

            MediaCallback callback = new MediaCallback(this, service);
            // SeekCallback is attached only after the initial progress values are set, so building
            // the item never triggers a seek.
            progress.addOnPropertyChangedCallback(new SeekCallback(this));
            // Callbacks are delivered on the main looper, where the bindable fields are updated.
            controller.registerCallback(callback, new Handler(Looper.getMainLooper()));

            // The subscription takes the first element of untilDestroyView and then hands this
            // item and the callback to ActionDispatcher.
            ObservableFilter scope = service.untilDestroyView();
            ((MaybeSubscribeProxy) scope.firstElement()
                    .as(
                            EventTracker.defaultSingle()))
                    .subscribe(
                            new ActionDispatcher(5, this, callback),
                            new ErrorConsumer(17));
            // Duration 180000 and position 30000 give true; a duration of 0 gives false.
            hasProgress = durationMs > 0 && durationMs > positionMs;
            notifyPropertyChanged(311);
        }
        notifyChange();
    }

    /**
     * Null when the notification has no media session token; SeekCallback is only attached once it
     * is set.
     */
    public MediaController mediaController;

    /**
     * Updates the duration, its text and the progress fraction from new metadata; null metadata is
     * ignored.
     */
    public final void updateMetadata(final MediaMetadata metadata,
                                     final boolean fetchIcon
    ) {
        if (metadata == null) {
            return;
        }
        durationMs = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);
        durationText = CommonUtils.formatDuration(durationMs);
        progress.set((float) positionMs / durationMs);
        notifyPropertyChanged(97);

        // Only the constructor passes true, so metadata updates from MediaCallback never queue the
        // icon task.
        if (fetchIcon) {
            DelayedActions.runAsync(new androidx.biometric.i_2(6, this, metadata));
        }
    }
}
