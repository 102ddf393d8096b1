package app.cooling;

import app.dnd.NotificationMuter;
import app.notification3.NotificationFilterImpl;
import app.notify.NotificationListener;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * One cooling window of an app's hidden notifications (the "smart shush" of SmartSshScreen: the
 * app's alerting notifications within FilterConfig.coolingDuration, counted against
 * FilterConfig.notificationCount, "repeat notifications"). The decompiled code shows only that
 * each window is handed here with the filter and the listener; what is done with it is not
 * visible. Plainest reading (?): the first notificationCount notifications of the
 * window alert as usual, every later one in the same window is muted
 * (NotificationMuter.muteNotification, as the mute action does).
 *
 * kind 0: first = the NotificationFilterImpl, second = the NotificationListener.
 */
public final class CoolingConsumer implements Consumer<Observable> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CoolingConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Observable window) {
        NotificationFilterImpl filter = (NotificationFilterImpl) this.first;
        NotificationListener listener = (NotificationListener) this.second;
        ((Observable<NotificationFilterImpl.PendingNotification>) window)
                .skip(filter.settings.notificationCount)
                .subscribe(pending -> NotificationMuter.muteNotification(listener, pending.notification),
                        CrashReporter::reportError);
    }
}
