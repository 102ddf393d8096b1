package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import app.notify2.ActionConsumer;

import com.mirotra.componenttypes.E;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Keeps the home-screen widgets in step with the notifications: primary holds the notification
 * list widgets, secondary the media (album) widgets. Also (re)creates the app's channels.
 */
public final class NotificationHelper {
    /**
     * Contexts whose widgets were asked to refresh.
     */
    public static final PublishSubject<Context> contextSubject = PublishSubject.create();
    public static final NotificationHelper primary = new NotificationHelper(E.Q.class, E.QA.class);
    public static final NotificationHelper secondary = new NotificationHelper(E.AA.class, E.AB.class);

    public final Class<?>[] providers;

    public NotificationHelper(Class<?>... providers) {
        this.providers = providers;
    }

    /**
     * Sends an update to every placed widget of these providers.
     */
    public final void refresh(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            return;
        }
        Stream.of(this.providers).map(provider -> new ComponentName(context, provider))
                .forEach(new ActionConsumer(1, appWidgetManager, context));
    }

    public static void handleContext(Context context) {
        contextSubject.onNext(context);
        update(context);
    }

    /**
     * Widgets are drawn with the current configuration (night mode, locale), so they are redrawn
     * when it changes.
     */
    public static void refreshOnConfigurationChange(Context context) {
        update(context);
    }

    public static void update(Context context) {
        Context app = context.getApplicationContext();
        primary.refresh(app);
        secondary.refresh(app);
    }

    public static List<NotificationChannel> buildChannels(Context context) {
        List<NotificationChannel> channels = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return channels;
        }
        channels.add(ProcessRunner.createAlternateChannel(context));
        channels.add(ProcessRunner.createPrimaryChannel(context));
        channels.add(ProcessRunner.createSecondaryChannel(context));
        channels.add(ChannelSetupTask.createSummaryChannel(context));
        channels.add(ChannelSetupTask.createUndoChannel(context));
        return channels;
    }

    /**
     * Creating a channel that exists only renames it, so this also brings the names up to date
     * with the language.
     */
    public static void createChannels(Context context, List<NotificationChannel> channels) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channels.isEmpty()) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(channels);
        }
    }

    /** update(Context) for a component host (app.callback.ActionDispatcher2 kind 12 passes BackupPage's host). */
    public static void update(app.lifecycle.ComponentHost host) {
        update(host.getContext());
    }
}
