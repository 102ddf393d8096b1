package app.events;

import app.notification4.UndoNotifications;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import yd.z_2;

/**
 * Holds one subject per int key. getDefault uses Integer.MIN_VALUE as its key.
 */
public final class SubjectRegistry {

    /**
     * Because this is a HashMap, only the else branch in getForKey is taken.
     */
    public static final HashMap<Integer, SubjectRegistry> instances = new HashMap<>();

    public final je.b_2<Object> subject = new je.b_2<>();

    public static SubjectRegistry getDefault() {
        return getForKey(Integer.MIN_VALUE);
    }

    public static SubjectRegistry getForKey(int key) {
        Map<Integer, SubjectRegistry> map = instances;
        Integer boxedKey = key;
        SubjectRegistry registry;
        if (map instanceof ConcurrentMap) {
            ConcurrentMap<Integer, SubjectRegistry> concurrentMap = (ConcurrentMap<Integer, SubjectRegistry>) map;
            registry = concurrentMap.get(boxedKey);
            if (registry == null) {
                registry = new SubjectRegistry();
                // putIfAbsent keeps the registry stored first, so racing callers end up sharing
                // one instance.
                SubjectRegistry previous = concurrentMap.putIfAbsent(boxedKey, registry);
                if (previous != null) {
                    registry = previous;
                }
            }
        } else {
            registry = map.get(boxedKey);
            if (registry == null) {
                registry = new SubjectRegistry();
                map.put(boxedKey, registry);
            }
        }
        return registry;
    }

    public final z_2 observe(final Class dispatchType) {
        je.b_2<Object> subject = this.subject;
        yd.u_2 source = new yd.u_2<>(subject);
        // 只保留指定类型的事件，再转换为该类型
        yd.n filtered = new yd.n<>(source, new InstanceMapper(dispatchType));
        // This cast cannot fail, because the filter above has already checked the type.
        return new z_2<>(filtered, new CastMapper(dispatchType, 0));
    }

    /**
     * Only UndoEvent is posted here. observe(UndoEvent.class) receives it.
     */
    public final void register(UndoNotifications.UndoEvent event) {
        subject.e(event);
    }
}
