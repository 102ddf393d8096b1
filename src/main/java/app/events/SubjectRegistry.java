/*
 * A per-key event bus. getForKey creates one SubjectRegistry per int key in a static map on first
 * use, and getDefault uses Integer.MIN_VALUE as its key. Each instance wraps a PublishSubject:
 * register and post push events into it. observe returns a stream of only the events that are
 * instances of a given class, already cast to that class. getInstance, ofType, subject and bus are
 * other names for the same objects and streams.
 */
package app.events;

import app.notification4.UndoNotifications;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class SubjectRegistry {

    /**
     * A plain HashMap with no locking, so getForKey always takes its non-concurrent branch.
     */
    public static final HashMap<Integer, SubjectRegistry> instances = new HashMap<>();

    public final io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();

    public static SubjectRegistry getDefault() {
        return getForKey(Integer.MIN_VALUE);
    }

    public static SubjectRegistry getForKey(int key) {
        Map<Integer, SubjectRegistry> map = instances;
        Integer boxedKey = key;
        SubjectRegistry registry;
        // The ConcurrentMap branch uses putIfAbsent so that two racing callers end up with the
        // same instance.
        if (map instanceof ConcurrentMap) {
            ConcurrentMap<Integer, SubjectRegistry> concurrentMap = (ConcurrentMap<Integer, SubjectRegistry>) map;
            registry = concurrentMap.get(boxedKey);
            if (registry == null) {
                registry = new SubjectRegistry();
                SubjectRegistry previous = concurrentMap.putIfAbsent(boxedKey, registry);
                if (previous != null) {
                    registry = previous;
                }
            }
        } else {
            // Get, then put: the first call for a key creates the registry, and later calls return
            // it. For example, calling getForKey(5) twice yields the same object.
            registry = map.get(boxedKey);
            if (registry == null) {
                registry = new SubjectRegistry();
                map.put(boxedKey, registry);
            }
        }
        return registry;
    }

    public final ObservableMap observe(final Class dispatchType) {
        io.reactivex.subjects.PublishSubject<Object> subject = this.subject;
        // hide() keeps subscribers from casting the stream back to the subject and emitting into
        // it.
        io.reactivex.Observable source = subject.hide();
        // 只保留指定类型的事件，再转换为该类型
        io.reactivex.internal.operators.observable.ObservableFilter filtered = new io.reactivex.internal.operators.observable.ObservableFilter<>(source, new InstanceMapper(dispatchType));
        // The cast runs after the instance filter, so it cannot fail. For example,
        // observe(String.class) drops an Integer event and passes a String.
        return new ObservableMap<>(filtered, new CastMapper(dispatchType, 0));
    }

    public final void register(UndoNotifications.UndoEvent event) {
        // Subscribers added after this call do not receive the event.
        subject.onNext(event);
    }
    /** The name ScrollBarFragment and app.lifecycle.ActionConsumer give getDefault. */
    public static SubjectRegistry getInstance() {
        return getDefault();
    }

    /** The events of one type (callers' names for observe). */
    public final ObservableMap ofType(final Class dispatchType) {
        return observe(dispatchType);
    }

    public final ObservableMap subject(final Class dispatchType) {
        return observe(dispatchType);
    }

    /** ActionClickListener's names: the registry itself as the bus, and post = onNext. */
    public final SubjectRegistry bus = this;

    public final void post(Object event) {
        // Accepts any object; only the observe streams whose class matches it will deliver it.
        subject.onNext(event);
    }
}
