package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;

import app.notification5.Rule;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;

/**
 * The app's own notification channels: makes sure a channel exists before something is posted to
 * it, builds the channels, and opens a channel's system settings.
 */
public final class ProcessRunner {

    /**
     * Read by callers only to have this class loaded first.
     */
    public static int state;

    public static final String CHANNEL_PRIORITY = "priority_notify";
    public static final String CHANNEL_HIDE_TEMPLATE_PREFIX = "hide_template_";

    /**
     * Builds the channel to create when it is missing. The manager is the one the channel is
     * created in.
     */
    public interface ChannelFactory {
        NotificationChannel createChannel(NotificationManager notificationManager);
    }

    /**
     * How a created channel is set up beyond what its factory gives: HIGH raises it to high
     * importance, VOICE keeps it silent because the app speaks instead.
     */
    public enum Mode {
        DEFAULT, HIGH, VOICE
    }

    /**
     * Creates the channel channelId with the factory unless it already exists. Below Android O
     * there are no channels and nothing happens.
     */
    public static void run(Context context, String channelId, Mode mode, ChannelFactory factory) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null || notificationManager.getNotificationChannel(channelId) != null) {
            return;
        }
        NotificationChannel built = factory.createChannel(notificationManager);
        NotificationChannel channel = withId(built, channelId);
        if (mode == Mode.HIGH) {
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        } else if (mode == Mode.VOICE) {
            channel.setSound(null, null);
            channel.enableVibration(false);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Channel of the notifications re-posted for another app: named after that app.
     */
    public static NotificationChannel createChannel(String channelId, Context context, String appName) {
        return createNotificationChannel(channelId, appName);
    }

    public static NotificationChannel createNotificationChannel(String channelId, String name) {
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Channel of the ongoing notification that keeps the listener in the foreground.
     */
    public static NotificationChannel createAlternateChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("foreground", context.getString(R.string.channel_name_foreground), NotificationManager.IMPORTANCE_MIN);
        channel.setShowBadge(false);
        return channel;
    }

    public static NotificationChannel createDefaultChannel(Context context) {
        return new NotificationChannel("default", context.getString(R.string.channel_name_default), NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Channel of the notification shown while a notification is read aloud.
     */
    public static NotificationChannel createPrimaryChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("tts", context.getString(R.string.channel_name_tts), NotificationManager.IMPORTANCE_HIGH);
        channel.setSound(null, null);
        return channel;
    }

    /**
     * Channel of the summary notification when it is shown with high priority.
     */
    public static NotificationChannel createSecondaryChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("summary_high", context.getString(R.string.channel_name_summary_high), NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(false);
        return channel;
    }

    /**
     * The channel of the priority (call-like) notifications, created when missing.
     */
    public static String getChannelId(Context context) {
        run(context, CHANNEL_PRIORITY, Mode.HIGH, manager -> {
            NotificationChannel channel = new NotificationChannel(CHANNEL_PRIORITY, context.getString(R.string.channel_name_priority_notify), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
            return channel;
        });
        return CHANNEL_PRIORITY;
    }

    /**
     * The channel of the notifications whose content a rule's hide template replaces, one channel
     * for each template (rule), created when missing.
     */
    public static String buildSpec(Context context, Rule.HideTemplate hideTemplate) {
        String channelId = CHANNEL_HIDE_TEMPLATE_PREFIX + hideTemplate.id;
        run(context, channelId, Mode.DEFAULT, manager -> new NotificationChannel(channelId,
                context.getString(R.string.channel_name_hide_template, hideTemplate.title),
                NotificationManager.IMPORTANCE_DEFAULT));
        return channelId;
    }

    /**
     * The system settings of the priority notification channel, where its sound is changed.
     */
    public static Intent buildIntent(Context context) {
        return channelSettings(context, getChannelId(context));
    }

    /**
     * The system settings of the channel of a hide template, where its sound is changed.
     */
    public static Intent buildIntent(Context context, Rule.HideTemplate hideTemplate) {
        return channelSettings(context, buildSpec(context, hideTemplate));
    }

    public static void open(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashReporter.reportError(e);
        }
    }

    private static Intent channelSettings(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        return new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
    }

    /**
     * The factory's channel under the id asked for, with its settings kept.
     */
    private static NotificationChannel withId(NotificationChannel built, String channelId) {
        if (channelId.equals(built.getId())) {
            return built;
        }
        NotificationChannel channel = new NotificationChannel(channelId, built.getName(), built.getImportance());
        channel.setDescription(built.getDescription());
        channel.setGroup(built.getGroup());
        channel.setShowBadge(built.canShowBadge());
        channel.setBypassDnd(built.canBypassDnd());
        channel.setLockscreenVisibility(built.getLockscreenVisibility());
        channel.setSound(built.getSound(), built.getAudioAttributes());
        channel.enableLights(built.shouldShowLights());
        channel.setLightColor(built.getLightColor());
        channel.enableVibration(built.shouldVibrate());
        channel.setVibrationPattern(built.getVibrationPattern());
        return channel;
    }
}
