package app.notification3;

import app.cooling.CoolingConsumer;

import com.mirotra.base.util.CrashReporter;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * The group consumer NotificationFilterImpl.onSkipped subscribes to its pending notifications,
 * grouped by package and user (kind 3; R8 merged it into app.flow.ActionDispatcher, whose kind 3
 * body this is, written for the one site that builds it). first is the NotificationFilterImpl (the
 * "cooling controller": its settings' coolingDuration and its ticks subject), second the
 * NotificationListener.
 *
 * Each app's stream is cut into windows of coolingDuration ms (coolingDuration is both the span
 * and the step), on the io scheduler, until the filter's next tick; each window goes to a
 * CoolingConsumer(0, filter, listener). Errors are reported.
 */
public final class ActionDispatcher implements Consumer<GroupedObservable> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(GroupedObservable group) {
        NotificationFilterImpl filter = (NotificationFilterImpl) this.first;
        long coolingDuration = filter.settings.coolingDuration;
        Observable<Observable> windows = ((Observable) group).window(coolingDuration, coolingDuration,
                TimeUnit.MILLISECONDS, Schedulers.io(), Observable.bufferSize());
        ((com.uber.autodispose.ObservableSubscribeProxy<Observable>) windows
                .as(a0.s2_2.M(filter.ticks.firstElement())))
                .subscribe(new CoolingConsumer(0, filter, this.second), CrashReporter::reportError);
    }
}
