package app.events;

import app.rule2.IntConsumerAdapter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 事件的发射和追踪类。
 */

public final class EventTracker {

    /**
     * One subject for every type. All tracked events pass through it.
     */
    public static final je.b_2<TrackedEvent> events = new je.b_2<>();

    /**
     * 返回一个 Single，在同一类型、同一对象的下一次事件发射时成功。
     *
     * @param type      事件类型
     * @param object    事件对象
     * @param autoRetry 为真时先发射本次事件
     * @see EventTracker#trackCompletable(int, Object)
     */
    public static hd.g_2 trackSingle(int type, Object object, boolean autoRetry) {

        // This timestamp marks the call's own event, so the filter skips it.
        long ts = System.currentTimeMillis();

        // Without autoRetry nothing is emitted here, so only another caller's later event can
        // satisfy the Single.
        if (autoRetry) {
            events.e(new TrackedEvent(type, ts, object));
        }

        je.b_2 subject = events;
        StaleRequestFilter filter = new StaleRequestFilter(type, ts, object);
        yd.n filtered = new yd.n<>(subject, filter);
        return a0.s2_2.M(new yd.k_2<>(filtered));
    }

    /**
     * 发射本次事件，并返回一个由同一类型、同一对象的后续事件构成的 Completable。
     *
     * @see EventTracker#trackSingle(int, Object, boolean)
     */
    public static ed.b_2 trackCompletable(int type, Object object) {

        long ts = System.currentTimeMillis();
        je.b_2 subject = events;
        // Emitted before the filtered view is built. The predicate's timestamp check excludes this
        // event.
        subject.e(new TrackedEvent(type, ts, object));

        StaleRequestPredicate predicate = new StaleRequestPredicate(type, ts, object);
        yd.n filtered = new yd.n<>(subject, predicate);
        return new ed.b_2<>(filtered);
    }


    public static hd.g_2 defaultSingle() {
        return a0.s2_2.M(wd.e_2.a);
    }

    public static ResultTransformer createTransformer(IntConsumerAdapter secondDispatcher) {

        // Starts at 0 for each transformer, so counts are kept per transformer.
        AtomicInteger firstDispatcher = new AtomicInteger(0);
        return new ResultTransformer(0, firstDispatcher, secondDispatcher);
    }

    public static final class TrackedEvent {

        public final int objectHash;
        public final int type;
        public final long timestamp;

        public TrackedEvent(int type, long timestamp, Object object) {
            // Only the hash is kept, so distinct objects with equal hashCode count as the same
            // object. object must not be null.
            this.objectHash = object.hashCode();
            this.type = type;
            this.timestamp = timestamp;
        }
    }
}
