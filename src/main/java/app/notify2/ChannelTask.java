/*
 * Serves three interfaces from one context-bound object, with index choosing the behaviour. As a
 * cache supplier it loads the app list (index 0) or registers a broadcast receiver and returns the
 * subject it feeds. As a runnable it expands the status bar. As a channel factory it builds the
 * alternate channel for index 2 and the default channel for any other index.
 */
package app.notify2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.mirotra.base.util.CacheFunctionUtil;

import java.util.HashSet;

import app.codec.AppUtils;
import app.events.DelayedActions;
import app.notifications.EventReceiver;
import app.notifications.ProcessRunner;
import app.notifications.ReceiverRegistry;

public final class ChannelTask implements CacheFunctionUtil.Supplier, ProcessRunner.ChannelFactory, DelayedActions.ThrowingRunnable {
    public final int index;
    public final Context context;

    public ChannelTask(Context context2, int i) {
        this.index = i;
        this.context = context2;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return AppInfoCache.loadAppList(this.context);
            default:
                {
                    Context context = this.context;
                    HashSet receivers = ReceiverRegistry.receivers;
                    io.reactivex.subjects.PublishSubject subject = io.reactivex.subjects.PublishSubject.create();
                    // Each call registers a fresh receiver for one custom action. Because a
                    // PublishSubject replays nothing, observers see only broadcasts that arrive
                    // after they subscribe.
                    context.registerReceiver(new EventReceiver(subject), new IntentFilter("bwehukou"));
                    return subject;
                }
        }
    }

    @Override
    public final void run() {
        AppUtils.expandStatusBar(this.context);
    }

    @Override
    public final NotificationChannel createChannel(NotificationManager nm) {
        switch (this.index) {
            // Only index 2 selects the alternate channel; 0, 1 and any other index get the default
            // one.
            case 2:
                return ProcessRunner.createAlternateChannel(this.context);
            default:
                return ProcessRunner.createDefaultChannel(this.context);
        }
    }
}
