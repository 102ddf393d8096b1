package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.mirotra.nq.R;

/**
 * Builds a channel for ProcessRunner.run. kind 1 gives the summary channel, any other kind the
 * channel of the undo notification.
 */
public final class ChannelSetupTask implements ProcessRunner.ChannelFactory {
    public final Context context;
    public final int kind;

    public ChannelSetupTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager notificationManager) {
        switch (this.kind) {
            case 1:
                return createSummaryChannel(this.context);
            default:
                return createUndoChannel(this.context);
        }
    }

    public static NotificationChannel createSummaryChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("summary", context.getString(R.string.channel_name_summary), NotificationManager.IMPORTANCE_MIN);
        channel.setShowBadge(false);
        return channel;
    }

    public static NotificationChannel createUndoChannel(Context context) {
        NotificationChannel channel = new NotificationChannel("undo", context.getString(R.string.channel_name_undo), NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        return channel;
    }
}
