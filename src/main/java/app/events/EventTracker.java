/*
 * Keeps one process-wide PublishSubject of TrackedEvent records, keyed by an int type and the hash
 * of an object. trackSingle and trackCompletable stamp the current time and may emit an event of
 * their own. They then filter the shared subject for later events that have the same type and
 * object hash but a different timestamp. defaultSingle supplies a converter for callers with no
 * event to wait on. createTransformer builds a mode-0 ResultTransformer around a fresh counter.
 */
package app.events;

import app.rule2.IntConsumerAdapter;

import java.util.concurrent.atomic.AtomicInteger;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.uber.autodispose.AutoDisposeConverter;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.subjects.PublishSubject;

/**
 * 事件的发射和追踪类。
 */

public final class EventTracker {

    /**
     * Shared by all callers. A PublishSubject only delivers events emitted after a subscription,
     * so an event sent before a filter subscribes is not seen by it.
     */
    public static final PublishSubject<TrackedEvent> events = PublishSubject.create();

    /**
     * 返回一个 Single，在同一类型、同一对象的下一次事件发射时成功。
     *
     * @param type      事件类型
     * @param object    事件对象
     * @param autoRetry 为真时先发射本次事件
     * @see EventTracker#trackCompletable(int, Object)
     */
    public static AutoDisposeConverter trackSingle(int type, Object object, boolean autoRetry) {

        // The timestamp works as this call's identity: the filter rejects events carrying this
        // exact millisecond, so the call's own event never matches itself.
        long ts = System.currentTimeMillis();

        // The event is emitted before this call's filter exists, so only subscriptions already
        // waiting on the same type and object receive it.
        if (autoRetry) {
            events.onNext(new TrackedEvent(type, ts, object));
        }

        PublishSubject subject = events;
        StaleRequestFilter filter = new StaleRequestFilter(type, ts, object);
        ObservableFilter filtered = new ObservableFilter<>(subject, filter);
        // firstElement keeps only the first matching event, for example one from a later call with
        // the same type and object at another millisecond.
        return a0.s2_2.M(filtered.firstElement());
    }

    /**
     * 发射本次事件，并返回一个由同一类型、同一对象的后续事件构成的 Completable。
     *
     * @see EventTracker#trackSingle(int, Object, boolean)
     */
    public static LifecycleTransformer trackCompletable(int type, Object object) {

        long ts = System.currentTimeMillis();
        PublishSubject subject = events;
        // Emitting first releases any other waiters on the same type and object. This call's
        // subscription only starts afterwards.
        subject.onNext(new TrackedEvent(type, ts, object));

        StaleRequestPredicate predicate = new StaleRequestPredicate(type, ts, object);
        ObservableFilter filtered = new ObservableFilter<>(subject, predicate);
        // RxLifecycle.bind ends the bound stream when the filtered source emits any event.
        return RxLifecycle.bind(filtered);
    }


    public static AutoDisposeConverter defaultSingle() {
        return a0.s2_2.M(Maybe.empty());
    }

    public static ResultTransformer createTransformer(IntConsumerAdapter secondDispatcher) {

        // A counter starting at 0, shared by the two doOnEach steps of the returned transformer.
        AtomicInteger firstDispatcher = new AtomicInteger(0);
        return new ResultTransformer(0, firstDispatcher, secondDispatcher);
    }

    public static final class TrackedEvent {

        public final int objectHash;
        public final int type;
        public final long timestamp;

        public TrackedEvent(int type, long timestamp, Object object) {
            // Only the hash is kept, so two distinct objects with equal hashCode count as the same
            // object. A null object throws NullPointerException here.
            this.objectHash = object.hashCode();
            this.type = type;
            this.timestamp = timestamp;
        }
    }
}
